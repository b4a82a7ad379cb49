package com.google.firebase.abt;

/** Stand-in for Firebase A/B Testing's exception: the experiments could not be updated. */
public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
