/*
 * Passes its four values to MapCell unchanged; it adds no fields or behaviour.
 */
package game.scene;

import game.hud.MapCell;

/**
 * A scene map point: id, screen x and y, and the battlefield it leads to (as column, row, layer
 * and typeId).
 */
public class ScenePoint extends MapCell {
    public ScenePoint(int id, int x, int y, int battleAct) {
        super(id, x, y, battleAct);
    }
}
