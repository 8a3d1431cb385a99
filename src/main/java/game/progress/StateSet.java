/*
 * Holds the progress items that are set; being a set, it holds each item at most once.
 */
package game.progress;

import app.game.core.progress.ProgressItem;

import java.util.HashSet;
import java.util.Set;

/**
 * The progress items that currently hold; scripts set them with state and clear them with unstate.
 */
public class StateSet {
    public Set<ProgressItem> values = new HashSet<>();
}
