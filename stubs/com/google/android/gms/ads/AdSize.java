package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize: a banner's size in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Both sizes are ignored; the real AdSize keeps them.
     */
    public AdSize(int width, int height) {
    }
}
