/*
 * The tankcrew_commander foe gets idle(1800, 77) when the view is on battlefield21_medic, and
 * idle(700, 220) on every other battlefield.
 */
package velvora.studios.occupation.foes.types;

import app.game.core.foe.Foe;
import app.view.GameView;
import app.view.actor.Actor;

import static game.battlefield.Battlefield.*;

public class FoeTankCrewCommander extends Foe {
    public FoeTankCrewCommander(GameView view) {
        super(view, Actor.tankcrew_commander, null,
                view.isBattlefield(battlefield21_medic) ? idle(1800, 77)
                : idle(700, 220));
    }
}
