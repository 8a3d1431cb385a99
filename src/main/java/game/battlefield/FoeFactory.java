/*
 * Holds the battlefield's foe creatures in drawing order and finds the foe that belongs to an
 * actor or lies under a tap. It also passes a balloon tap to the speaking creature's script, and
 * clears a pending walk to a foe when the hero moves.
 */
package game.battlefield;

import app.view.GameView;
import app.view.actor.Actor;
import app.view.battlefield.DrawOrder;
import app.view.creature.Creature;
import game.balloon.Balloon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The foes of the current battlefield (the hero is not among them).
 */
public class FoeFactory {
    public final GameView view;
    public final FoeRegistry registry;
    public List<Creature> foes = new ArrayList<>();

    public FoeFactory(GameView view) {
        this.view = view;
        this.registry = new FoeRegistry(view);
    }

    public Creature find(Actor actor) {
        for (Creature foe : foes) {
            // Compares identity: it must be the same Actor object, not an equal one.
            if (foe.actor == actor) return foe;
        }
        return null;
    }

    /**
     * The frontmost living, tappable foe under a screen point, or null.
     */
    public Creature findAt(int x, int y) {
        // Walks from the end because sort() puts the frontmost foe last, so overlapping foes
        // resolve to the one on top.
        for (int i = foes.size() - 1; i >= 0; i--) {
            Creature foe = foes.get(i);
            if (foe.alive && foe.checkable && foe.getBounds(true).contains(x, y)) return foe;
        }
        return null;
    }

    /**
     * Orders the foes back to front, as they are drawn. The list is rewritten in place (set), so
     * a loop over it that is running meanwhile (the render loop's updates) is not broken.
     */
    public void sort() {
        List<Creature> sorted = new ArrayList<>(foes);
        // List.sort is stable, so foes of equal depth keep their previous order.
        sorted.sort(Comparator.comparingInt(DrawOrder::depth));
        for (int i = 0; i < sorted.size(); i++) {
            // The size is the same, so set covers every index and the list stays the same object.
            foes.set(i, sorted.get(i));
        }
    }

    /**
     * A tap after a text balloon: the creature that spoke goes on with its script.
     */
    public void resume() {
        Balloon balloon = view.getBattlefieldView().balloon;
        // Nothing happens when no balloon or no speaker is set.
        if (balloon != null && balloon.speaker != null) {
            balloon.speaker.scriptRunner.advance();
        }
    }

    /**
     * A new walk of the hero cancels the walk up to a tapped foe.
     */
    public void onHeroMoved() {
        view.getBattlefieldView().pendingAction = null;
    }
}
