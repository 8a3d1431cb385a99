/*
 * Starts zone animations on given image properties and records them, so clear() can detach every
 * animation at once.
 */
package game.battlefield;

import app.view.GameView;
import game.engine.core.action.type.LastFrameType;
import h.a.a.sprite.Animation;
import h.a.a.sprite.ImageProperties;
import h.a.a.sprite.Zone;

import java.util.ArrayList;
import java.util.List;

/**
 * Zone animations started on a creature when it spawns (played once or looped), plus the
 * scene's extra spawns. clear() stops them all.
 */
public class Spawner {
    public final GameView view;
    public final List<Object> spawns = new ArrayList<>();
    public final List<ImageProperties> started = new ArrayList<>();

    public Spawner(GameView view) {
        this.view = view;
    }

    public void play(String key, ImageProperties properties) {
        start(key, properties, LastFrameType.once);
    }

    public void loop(String key, ImageProperties properties) {
        start(key, properties, LastFrameType.repeat);
    }

    private void start(String key, ImageProperties properties, LastFrameType mode) {
        // The key must name a zone, and both the image type and the animation come from it.
        Zone zone = Zone.valueOf(key);
        properties.setImageType(zone);
        properties.setAnimation(new Animation(zone).setPlayMode(mode, null));
        started.add(properties);
    }

    public void clear() {
        for (ImageProperties properties : started) {
            // Sets each recorded animation to null, then empties both lists. Properties passed
            // twice are simply cleared twice.
            properties.setAnimation(null);
        }
        started.clear();
        spawns.clear();
    }
}
