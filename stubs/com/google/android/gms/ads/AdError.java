package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdError: why an ad could not be loaded or shown. */
public class AdError {
    private final String message;

    /**
     * The code is dropped; the real one keeps it for getCode.
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
