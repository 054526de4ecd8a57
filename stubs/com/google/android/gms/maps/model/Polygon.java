// Stand-in for Google Maps (not served): a polygon added to a GoogleMap; keeps its options, its tag and whether it was removed.
package com.google.android.gms.maps.model;

import java.util.Collections;
import java.util.List;

public final class Polygon {

    private final PolygonOptions options;
    private Object tag;
    private boolean removed;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(options.points);
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public boolean isClickable() {
        return options.clickable;
    }

    public void remove() {
        // Only sets a flag; Google Maps takes the polygon off the map.
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
