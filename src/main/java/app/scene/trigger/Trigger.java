/*
 * Contract for scene triggers: isTriggered reports whether the trigger fired.
 */
package app.scene.trigger;

public interface Trigger {
    boolean isTriggered();
}
