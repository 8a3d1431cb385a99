/*
 * A SceneObject under another name: it passes the map cell, target battlefield and view straight
 * to the superclass.
 */
package app.game.core.sprite.tile;

import app.view.GameView;
import app.view.images.objects.SceneObject;
import game.battlefield.Battlefield;
import game.hud.MapCell;

public class Sprite extends SceneObject {
    public Sprite(MapCell cell, Battlefield target, GameView gameView) {
        super(cell, target, gameView);
    }
}
