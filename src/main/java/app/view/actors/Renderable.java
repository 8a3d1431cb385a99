package app.view.actors;

import game.actor.DrawLayer;

/** GameView's name for DrawLayer. */
public interface Renderable extends DrawLayer {
}
