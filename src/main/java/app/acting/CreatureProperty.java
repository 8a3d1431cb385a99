/*
 * The creature property a creature step sets from its string creatureValue.
 */
package app.acting;

public enum CreatureProperty {
    alpha, merge, key, checkable, noambiance, zindex, direction
}
