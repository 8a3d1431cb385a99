package app.game.core.debug;

import game.engine.core.debug.Debug;

/** The activity's name for Debug (its static paint is inherited). */
public class DebugLog extends Debug {
}
