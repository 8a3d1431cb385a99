/*
 * Immutable, serializable cell of a map: column, row, layer and a type id. SpriteBuilder makes
 * sprites only for cells whose type id is above zero.
 */
package game.hud;

import java.io.Serializable;

public class MapCell implements Serializable {
    public final int column;
    public final int row;
    public final int layer;
    public final int typeId;

    public MapCell(int column, int row, int layer, int typeId) {
        this.column = column;
        this.row = row;
        this.layer = layer;
        this.typeId = typeId;
    }

}
