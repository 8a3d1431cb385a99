package app.game.core.foe.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

public class LogbookFoe extends Foe {
    public LogbookFoe(GameView view) {
        super(view, Actor.logbook, null, idle(200, 450));
    }
}
