/*
 * Which ad format the current cycle shows; none until ShowAdTask picks one and again after
 * resetState.
 */
package h.a.a.ads;

public enum AdType {
    none,
    interstitial,
    rewarded
}
