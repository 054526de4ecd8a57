// Stand-in for Google Maps (not served): a map that draws nothing but keeps its markers, camera and listener, so a run can read markers and click one.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** True when the click was handled; false lets the map show the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** Half the height and width, in degrees, of what the screen shows around the camera target (about 1 km by 1 km). */
    private static final double HALF_SPAN_LAT = 0.0045;
    private static final double HALF_SPAN_LNG = 0.0065;

    private final List<Polygon> polygons = new ArrayList<>();
    private OnPolygonClickListener polygonClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private LatLngBounds visibleBounds;
    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private LatLng cameraTarget = new LatLng(0.0, 0.0);
    private final int[] padding = new int[4];

    GoogleMap(Context context) {
        this.context = context;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Turning it on needs a location permission, as on a device. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !hasLocationPermission()) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        this.myLocationEnabled = enabled;
    }

    /** The newest last-known location of the device's providers, or null when the layer is off or none is known. */
    public Location getMyLocation() {
        if (!myLocationEnabled || !hasLocationPermission()) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public void animateCamera(CameraUpdate update) {
        // Nothing animates, and the idle listener runs before this returns, while on a device it
        // runs later, once the animation ends.
        moveCamera(update);
    }

    /** The camera moves at once, then the idle listener runs, as when an animation ends. */
    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.bounds != null ? update.bounds.getCenter() : update.target;
        // A fit shows exactly these bounds and ignores the padding and the view's shape, while
        // Google Maps shows a region at least this large inside the padding.
        visibleBounds = update.bounds;
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        this.polygonClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    /** The visible rectangle: the fitted bounds, or a fixed span around the camera target. */
    public Projection getProjection() {
        LatLngBounds bounds = visibleBounds != null ? visibleBounds : new LatLngBounds(
                new LatLng(cameraTarget.latitude - HALF_SPAN_LAT, cameraTarget.longitude - HALF_SPAN_LNG),
                new LatLng(cameraTarget.latitude + HALF_SPAN_LAT, cameraTarget.longitude + HALF_SPAN_LNG));
        return new Projection(new VisibleRegion(bounds));
    }

    /** Test hook: the polygons on the map now (removed ones left out), oldest first. */
    public List<Polygon> getPolygons() {
        List<Polygon> shown = new ArrayList<>();
        for (Polygon polygon : polygons) {
            if (!polygon.isRemoved()) {
                shown.add(polygon);
            }
        }
        return shown;
    }

    /** Test hook: taps a clickable polygon as a user would. */
    public void clickPolygon(Polygon polygon) {
        if (!getPolygons().contains(polygon) || !polygon.isClickable()) {
            throw new IllegalArgumentException("polygon is not a clickable polygon of this map");
        }
        if (polygonClickListener != null) {
            polygonClickListener.onPolygonClick(polygon);
        }
    }

    /**
     * The padding is stored but nothing reads it, so it moves neither the projection nor the
     * camera, unlike Google Maps, which keeps fits and controls inside it.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Test hook: the markers added so far, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Test hook: clicks a marker as a user would. The click listener runs; if there is none or it
     * returns false, the map's default happens (the marker's info window shows).
     * Returns what the listener returned (false without a listener).
     */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker)) {
            throw new IllegalArgumentException("marker is not on this map: " + marker);
        }
        boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!handled) {
            cameraTarget = marker.getPosition();
            marker.showInfoWindow();
        }
        return handled;
    }

    /** Test hook: where the camera points after the last move (the middle of the bounds for a fit). */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    private boolean hasLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
