/*
 * Links the fade overlay's completion to the creature's act: onFadeComplete calls advanceScript,
 * so the act held on the fadeout step moves on.
 */
package app.acting;

import app.view.creature.Creature;
import game.hud.FadeOverlay;

/**
 * Set by "system fadeout [step]": once the screen is black, the creature's act goes on.
 */
public class FadeOutCallback implements FadeOverlay.FadeListener {
    public final Creature creature;

    public FadeOutCallback(Creature creature) {
        this.creature = creature;
    }

    @Override
    public void onFadeComplete() {
        creature.advanceScript();
    }
}
