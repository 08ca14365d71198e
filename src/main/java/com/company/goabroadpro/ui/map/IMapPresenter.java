/*
 * Declares what the map screen's presenter must do, tied to an IMapView.
 */
package com.company.goabroadpro.ui.map;

import com.amap.api.services.core.LatLonPoint;
import com.company.goabroadpro.base.BasePresenter;

import java.util.List;

public interface IMapPresenter extends BasePresenter<IMapView> {
    void getLocation();
    void startLocation(MapPresenterImp.AmapLocationResult aResult);
    /**
     * Plans a driving route from start to end that passes the given waypoints.
     */
    void startDriveRoutePlan(LatLonPoint start, LatLonPoint end, List<LatLonPoint> wayPoints);
}
