package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Marker (the Maps SDK is not served here): a marker on the map, made
 * from its options, that can be taken off the map again.
 */
public final class Marker {
    private final List<Marker> mapMarkers;
    private final MarkerOptions options;

    /**
     * Made by the map, which passes the list of markers it shows.
     */
    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        this.mapMarkers = mapMarkers;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
