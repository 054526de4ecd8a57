// Stand-in for Google Places (not served): a place as fetched, holding only the fields asked for.
package com.google.android.libraries.places.api.model;

public final class Place {

    public enum Field {
        ADDRESS,
        LAT_LNG
    }

    private final String address;
    private final com.google.android.gms.maps.model.LatLng latLng;

    Place(String address, com.google.android.gms.maps.model.LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    /** Null unless Field.ADDRESS was requested. */
    public String getAddress() {
        return address;
    }

    /** Null unless Field.LAT_LNG was requested. */
    public com.google.android.gms.maps.model.LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{address=" + address + ", latLng=" + latLng + "}";
    }
}
