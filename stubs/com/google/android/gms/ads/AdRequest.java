// Stand-in for the Google Mobile Ads AdRequest: no ad service is reached from here. It carries
// nothing; AdView.loadAd only needs one.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
