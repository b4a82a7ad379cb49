package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;

/**
 * Stand-in for the Places SDK's Autocomplete (Places is not served here): reads the picked place
 * from the picker's result intent.
 */
public final class Autocomplete {
    /** The result intent's extra that holds the picked Place. */
    public static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }
}
