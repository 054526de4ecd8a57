// Stand-in for Google Maps (not served): the map's built-in controls, switched on or off (nothing is drawn).
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        // Nothing to keep: no control is drawn.
    }
}
