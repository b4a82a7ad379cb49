package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError: the reason a load failed. */
public final class LoadAdError extends AdError {
    /** The SDK's "no fill" code: the request was fine but no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
