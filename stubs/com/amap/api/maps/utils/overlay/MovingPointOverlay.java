/*
 * STAND-IN for AMap's SDK (not runnable here: it needs native GL libraries, a GPS device and AMap's
 * servers). Only the members the app calls, doing the computable work in plain Java.
 */
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/** Moves a marker along points; with no screen to animate on, the move ends at once at the last point. */
public class MovingPointOverlay {
    private final Marker marker;
    private List<LatLng> points = new ArrayList<>();

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setTotalDuration(int seconds) {
    }

    public void startSmoothMove() {
        if (!points.isEmpty()) {
            marker.setPosition(points.get(points.size() - 1));
        }
    }
}
