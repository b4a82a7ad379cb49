package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdSize: a banner's height in dp. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    /**
     * Width and height are ignored; the real AdSize keeps them.
     */
    public AdSize(int width, int height) {
    }
}
