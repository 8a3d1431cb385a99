// Stand-in for the Google Mobile Ads RewardItem (the ads SDK is not rebuilt).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public final int amount;
    public final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
