/*
 * Callbacks for updating the map: placing markers for the current location, start and end points
 * and gateway answers, centring the map, and drawing a driving route.
 */
package com.company.goabroadpro.ui.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.company.goabroadpro.base.BaseView;
import com.company.goabroadpro.bean.ZgmGatewayAnswerBean;

import java.util.List;

public interface IMapView  extends BaseView{
    void setLocationPoint(MarkerOptions currentOption);
    void setMapCenterPoint(LatLng latLng);
    void setMapRoute(DriveRouteResult driveRouteResult);
    void setLocationMarker(List<ZgmGatewayAnswerBean> answerBean);
    void setStartAndEndMarket(LatLonPoint start, LatLonPoint end);
}
