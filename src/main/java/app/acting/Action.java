/*
 * Flat record of one parsed step. Only type is fixed at construction; every other field is public
 * and mutable, filled when the step is parsed and read by whatever runs that type. Fields a type
 * doesn't use stay null or false.
 */
package app.acting;

import app.view.audio.Effect;
import game.engine.core.action.type.LastFrameType;
import game.sprite.magic.MagicType;
import game.sprite.text.AnnouncementSpec;
import h.a.a.sprite.ItemType;
import h.a.a.sprite.Zone;

/**
 * One parsed step of an act. Only the fields its type reads are set; value is boxed because
 * setPlayMode takes null for "no count".
 */
public class Action {
    public final ActionType type;
    /**
     * Read together with pos: the type says how the two numbers in pos are taken.
     */
    public ActPosType posType;
    public ActPosition pos;
    public String animateName;
    public LastFrameType animateMode;
    public Integer value;
    public AnimateTarget animateTarget;
    public ActionDest dest;
    public boolean flag;
    public String target;
    public MovementType moveType;
    public AlphaType alphaType;
    public ItemAction itemAction;
    public ItemType itemType;
    public LoadTarget loadTarget;
    public AdjustProperty adjustProperty;
    public AdjustValue adjustValue;
    public SystemSetting system;
    public BalloonPlacement balloonPlacement;
    public Zone zone;
    public CreatureProperty creatureProperty;
    public String creatureValue;
    public AmbianceSetting ambiance;
    public Effect sound;
    public AnnouncementSpec announcement;
    public PurgeType purgeType;
    public MagicType magic;
    /**
     * A magic step keeps its own zone here, apart from zone.
     */
    public Zone magicZone;

    public Action(ActionType type) {
        this.type = type;
    }

    public ActionType getType() {
        return type;
    }

    @Override
    public String toString() {
        // Shows only target, pos, value and zone, each skipped when null; an xy step at 1 2 prints
        // "Action{xy [1 2]}".
        return "Action{" + type + (target != null ? " [" + target + "]" : "") + (pos != null ? " [" + pos + "]" : "")
                + (value != null ? " [" + value + "]" : "") + (zone != null ? " " + zone : "") + '}';
    }
}
