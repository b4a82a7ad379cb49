package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: the (here empty) targeting of one ad load. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
