// Stand-in for Google Maps (not served): a FrameLayout showing a plain background; getMapAsync hands back this view's GoogleMap at once.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    /** The land colour of a map with nothing loaded. */
    private static final int BACKGROUND = 0xFFE5E3DF;

    private GoogleMap map;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setBackgroundColor(BACKGROUND);
    }

    /** Calls back on the calling thread with this view's map (the same one every time). */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(getContext());
        }
        // Runs before getMapAsync returns; Google Maps calls back later, on the main thread.
        callback.onMapReady(map);
    }

    /**
     * Empty here; the real MapView needs these forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
