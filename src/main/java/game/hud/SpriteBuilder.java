/*
 * Turns the map cells in entriesById into Sprite scene objects, one for each cell with a positive
 * typeId. Each cell's type is looked up through Battlefield.getById.
 */
package game.hud;

import app.view.GameView;
import game.battlefield.Battlefield;
import app.game.core.sprite.tile.Sprite;
import app.view.images.objects.SceneObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpriteBuilder {
    public final GameView game;
    public final Map<Integer, MapCell> entriesById;
    public List<SceneObject> sprites;

    public SpriteBuilder(GameView game) {
        this.game = game;
        entriesById = new HashMap<>();
        // Stays null until a qualifying cell is found, so callers must handle null when no cell
        // has typeId above zero.
        sprites = null;
    }

    public void buildSprites(){
        // HashMap iteration order decides the sprite order. Each call appends to the list and
        // never clears it, so a second call adds duplicates.
        for (MapCell mapCell : entriesById.values()){
            if (mapCell.typeId > 0) {
                Sprite sprite = new Sprite(mapCell, Battlefield.getById(mapCell.typeId), game);
                if (sprites == null){
                    sprites = new ArrayList<>();
                }
                sprites.add(sprite);
            }
        }
    }
}
