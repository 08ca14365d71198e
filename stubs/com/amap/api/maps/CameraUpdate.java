/*
 * STAND-IN for AMap's SDK (not runnable here: it needs native GL libraries, a GPS device and AMap's
 * servers). Only the members the app calls, doing the computable work in plain Java.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera move: a new zoom, a new centre, or a box to fit. */
public class CameraUpdate {
    final Float zoom;
    final LatLng target;

    CameraUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }

    static CameraUpdate fit(LatLngBounds bounds) {
        return new CameraUpdate(null, new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2));
    }
}
