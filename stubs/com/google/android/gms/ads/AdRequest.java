// Stand-in for the Google Mobile Ads AdRequest (the ads SDK is not rebuilt): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
