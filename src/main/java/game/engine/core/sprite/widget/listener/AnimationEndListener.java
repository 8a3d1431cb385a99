/*
 * Holds the creature an animation belongs to so that the animation can reach it; the listener adds
 * no methods or state of its own.
 */
package game.engine.core.sprite.widget.listener;

import app.view.creature.Creature;
import h.a.a.sprite.Animation;

/**
 * Tells the creature an animation played out: Animation.advance() calls
 * sprite.setAnimating(false) after the last pass.
 */
public class AnimationEndListener implements Animation.AnimationListener {
    public final Creature sprite;

    public AnimationEndListener(Creature sprite) {
        this.sprite = sprite;
    }
}
