/*
 * The two forms an adjust step's value takes: Default or value.
 */
package app.acting;

public enum AdjustValue {
    Default, value
}
