package game.engine.core.util;

import app.view.util.Randoms;

/**
 * The sprite package's name for Randoms.
 */
public class RandomUtils extends Randoms {
}
