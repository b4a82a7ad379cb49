package com.google.android.gms.internal.location;

/**
 * Stand-in for Play services' location-request priority check (not served here): only the four
 * priorities of LocationRequest are valid.
 */
public final class PriorityCheck {
    private PriorityCheck() {
    }

    public static void validate(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
    }
}
