/*
 * Keeps the drawables list next to a comparator that orders by depth, ascending.
 */
package app.view.battlefield;

import app.view.GameView;
import app.view.actors.Renderable;
import app.view.creature.Creature;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The battlefield's drawables (hero and foes), sorted back to front every frame.
 */
public class DrawOrder {
    public final GameView gameView;
    public final List<Renderable> drawables = new ArrayList<>();
    /**
     * A creature at posY 200 with comparatorHeight 50 has depth 250. It sorts after one with depth
     * 180, so it comes later in the list and is drawn over it.
     */
    public final Comparator<Renderable> comparator = Comparator.comparingInt(DrawOrder::depth);

    public DrawOrder(GameView gameView) {
        this.gameView = gameView;
    }

    /**
     * The lower a creature stands (its top plus its comparator height), the nearer it is drawn.
     */
    public static int depth(Object drawable) {
        if (drawable instanceof Creature) {
            Creature creature = (Creature) drawable;
            return creature.posY + creature.imageProperties.comparatorHeight;
        }
        // Anything that is not a Creature gets depth 0 and sorts ahead of every creature with a
        // positive depth.
        return 0;
    }
}
