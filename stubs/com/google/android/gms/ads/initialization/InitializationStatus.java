// Stand-in for the Google Mobile Ads InitializationStatus (the ads SDK is not rebuilt).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
