/*
 * The three forms an alpha step's argument takes, stored in Action.alphaType.
 */
package app.acting;

/** Default is written with a capital D, as the scripts' "Default" keyword. */
public enum AlphaType {
    Default, value, dest
}
