/*
 * Draws a drive path from the route search onto an AMap. addToMap converts each DriveStep's
 * LatLonPoints to map LatLngs through AMapUtil and adds one polyline per step, then adds start and
 * end markers. Width and colour mode are read only when addToMap runs, so the setters must be
 * called before it. They don't change lines already on the map.
 */
package com.company.goabroadpro.ui.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.company.goabroadpro.R;
import com.company.goabroadpro.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a drive path on the map: its line through every step's points (each step in its own colour when the
 * line is colourful), with the start and end marked. Step node icons are not drawn here.
 */
public class DrivingRouteOverlay {
    /**
     * In colourful mode steps cycle through these colours: with five steps the indices are
     * 0,1,2,0,1. Otherwise every step uses the third colour.
     */
    private static final int[] COLORS = {Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0xFB, 0x8C, 0x00), Color.rgb(0x1E, 0x88, 0xE5)};
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private float routeWidth = 18f;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
    }

    public void setRouteWidth(float routeWidth) {
        this.routeWidth = routeWidth;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        List<DriveStep> steps = drivePath.getSteps();
        // Each call adds new polylines and markers, and this class never removes the earlier ones.
        for (int i = 0; i < steps.size(); i++) {
            List<LatLng> line = new ArrayList<>();
            for (LatLonPoint point : steps.get(i).getPolyline()) {
                line.add(AMapUtil.convertToLatLng(point));
            }
            aMap.addPolyline(new PolylineOptions().addAll(line).width(routeWidth)
                    .color(colorfulLine ? COLORS[i % COLORS.length] : COLORS[2]));
        }
        // The start and end markers use the given points, not the first and last points of the
        // polyline.
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(start))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_start_location)));
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(end))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end_location)));
    }
}
