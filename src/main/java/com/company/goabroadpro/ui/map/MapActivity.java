/*
 * Shows a task's route on an AMap map. The presenter hands over gateway checkpoints, and each one
 * becomes a marker that carries its bean. Each pair of valid neighbouring points is joined by a
 * drive route, which the presenter plans and setMapRoute draws. Tapping a gateway marker opens a
 * bottom popup whose address line a reverse geocode fills in later. When shared task info is
 * present, onResume also fetches the fleet position, places a fleet marker and restarts a
 * one-second timer that fetches it again about every 605 ticks. The timer is stopped in onStop and
 * onDestroy.
 */
package com.company.goabroadpro.ui.map;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.FleetBean;
import com.company.goabroadpro.bean.ZgmGatewayAnswerBean;
import com.company.goabroadpro.ui.map.overlay.DrivingRouteOverlay;
import com.company.goabroadpro.utils.AMapUtil;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.answer.AnswerMoreActivity;
import com.company.goabroadpro.view.journalism.JournalismActivity;
import com.company.goabroadpro.view.mapleft.AchievementActivity;
import com.company.goabroadpro.view.mapleft.RewardActivity;
import com.company.goabroadpro.view.mapright.IntroductionActivity;
import com.company.goabroadpro.view.mapright.TaskActivity;
import com.company.goabroadpro.view.task.TaskMainActivity;
import com.company.goabroadpro.view.task.TaskRankListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description:地图导览
 */
public class MapActivity extends BaseActivity implements IMapView, AMap.InfoWindowAdapter, AMap.ImageInfoWindowAdapter, MapPresenterImp.AmapLocationResult {
    /**
     * Bound by ButterKnife.bind in onCreate; the LinearLayouts and back are routed through
     * onViewClicked.
     */
    @BindView(R.id.achievement)
    LinearLayout achievement;
    @BindView(R.id.reward)
    LinearLayout reward;
    @BindView(R.id.ranking)
    LinearLayout ranking;
    @BindView(R.id.answer_ti)
    LinearLayout answerTi;
    @BindView(R.id.introductions)
    LinearLayout introductions;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.task_name)
    TextView taskName;
    @BindView(R.id.task)
    LinearLayout task;
    /**
     * Taken from mapview once in onCreate; every marker, polyline and camera call in this class
     * goes through it.
     */
    private AMap aMap;
    /**
     * Set true in onResume when the shared task info's motorcade id is "1"; this class never sets
     * it back to false.
     */
    public static boolean fleet;
    /**
     * Static, but replaced by a new empty list in every onCreate; animation reads indexes 0 and 2,
     * so it needs at least three points there.
     */
    public static List<LatLng> startlng = new ArrayList<>();
    /**
     * Points to the most recently created instance, assigned in onCreate.
     */
    public static MapActivity mapActivity;
    /**
     * Created on the first onResume, so it is null until then; onDestroy detaches it.
     */
    MapPresenterImp presenterImp;
    /**
     * Read from the launching intent on every resume, defaulting to 0; a taskcid of 0 stops later
     * resumes from clearing and reloading the map.
     */
    private int collarid, taskcid;
    private FleetBean fleetBean;
    private int clicknub = 0;
    /**
     * Shared by all popups, so it holds whichever reverse geocode answered last.
     */
    private String formatAddress;
    /**
     * Written by MyBroadCast.onReceive; the popup's step text comes from shared preferences
     * instead.
     */
    private int step, allStep;//步数
    /**
     * Read from shared preferences in onCreate, defaulting to an empty string.
     */
    public String userIds, phones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Static handle to this activity; a newer instance's onCreate replaces it.
        mapActivity = this;
        startlng = new ArrayList<>();
        // MapView must get the activity's lifecycle calls, and onCreate has to arrive before
        // getMap is used.
        mapview.onCreate(savedInstanceState);
        userIds = SpUtils.getInstance(AbroadApplication.mApp).getString("userId","");
        phones= SpUtils.getInstance(AbroadApplication.mApp).getString("telephone","");
        if (aMap == null) {
            aMap = mapview.getMap();
        }
        // Level 4 is a wide overview; setLocationMarker later moves the camera to the first
        // checkpoint.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
        // Returning false in both branches keeps AMap's default marker click handling after the
        // popup is shown.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Object object = marker.getObject();
                // the fleet marker carries a FleetBean, only gateway markers open the popup
                if (!(object instanceof ZgmGatewayAnswerBean)) {
                    return false;
                }
                showNoneEffect((ZgmGatewayAnswerBean) object);
                return false;
            }
        });
        mapSetting();
        tc();
    }


    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        // The style is applied before the my-location layer is switched on, so the dot first
        // appears with that style.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 设置地图样式
     */
    private void mapSetting() {
        // The compass is shown and the built-in zoom buttons are hidden; the scale is only logged.
        UiSettings uisettings = aMap.getUiSettings();
        uisettings.setCompassEnabled(true);
        uisettings.setZoomControlsEnabled(false);
        Log.e("TAG", "zoom1=>" + aMap.getScalePerPixel());
    }

    @Override
    public void setMapCenterPoint(LatLng mLatlng) {

    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed along with the activity.
        mapview.onDestroy();
        // A fleet answer that came after onStop restarted the refresh timer.
        stoptimerr();
        // presenterImp is set in onResume, which runs before an activity is destroyed in the
        // normal lifecycle.
        presenterImp.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are read again on every resume, so a new intent with new ids takes effect
        // here.
        collarid = getIntent().getIntExtra("collarid", 0);
        taskcid = getIntent().getIntExtra("taskcid", 0);
        taskName.setText(getIntent().getStringExtra("name"));
        Log.e("/////////////////", "onResume: //////////////////" + taskcid);
        Log.e("##################", "onResume:@@@@@@@@@@@@ " + collarid);
        // First resume: create the presenter, attach this view and start both the checkpoint
        // request and location updates.
        if (presenterImp == null) {
            presenterImp = new MapPresenterImp(this, taskcid);
            presenterImp.attachView(this);
            presenterImp.getLocation();
            presenterImp.startLocation(this);
        } else {
            if (taskcid != 0) {
                // Clearing removes all markers, routes and the fleet marker before the presenter
                // is asked again, so nothing is drawn twice.
                aMap.clear();
                presenterImp.getLocation();
            }
        }
        // getCLocations runs only when the shared task info exists; its success restarts the
        // refresh timer.
        if (TaskMainActivity.myInforBean != null) {
            if (TaskMainActivity.myInforBean.getMotorcadeId().equals("1")) {
                fleet = true;
            }
            getCLocations();
        }

        // Forwarded so the MapView resumes drawing; onPause below pauses it the same way.
        mapview.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops fleet refreshing while the activity is hidden; the next onResume starts it again
        // through getCLocations.
        stoptimerr();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its own state into the same bundle that onCreate later passes back to
        // it.
        mapview.onSaveInstanceState(outState);
    }

    /**
     * POSI定位
     */
    @Override
    public void setLocationPoint(MarkerOptions markerOptions) {
        // The options come fully built; no object is attached, so tapping this marker opens no
        // popup.
        aMap.addMarker(markerOptions);
    }

    @Override
    public void setMapRoute(DriveRouteResult result) {
        // Only the first planned path is drawn; if it is null, nothing is added.
        DrivePath drivePath = result.getPaths().get(0);
        if (drivePath == null) {
            return;
        }
        // A null last argument means no waypoints between start and target; width is 10 and node
        // icons are hidden.
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                this, aMap, drivePath,
                result.getStartPos(), result.getTargetPos(), null);
        drivingRouteOverlay.setRouteWidth(10f);
        drivingRouteOverlay.setNodeIconVisibility(false);
        drivingRouteOverlay.setIsColorfulline(true);
        drivingRouteOverlay.addToMap();
    }


    @Override
    public void setStartAndEndMarket(LatLonPoint startPoint, LatLonPoint endPoint) {
        // Start and end are drawn with the same icon.
        aMap.addMarker(new MarkerOptions().position(
                AMapUtil.convertToLatLng(startPoint)).icon(
                BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_start_location)));
        aMap.addMarker(new MarkerOptions().position(
                AMapUtil.convertToLatLng(endPoint)).icon(
                BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_start_location)));
    }

    @Override
    public void setLocationMarker(List<ZgmGatewayAnswerBean> zgmGatewayAnswerBeans) {
        // Collects only points with a non-empty coordinate, so a route always links the last two
        // valid points even if some beans in between have none.
        List<LatLonPoint> latLonPointsList = new ArrayList<>();
        System.out.println("检查点数量----" + zgmGatewayAnswerBeans.size());
        Log.e("检查点数量----=+++++++", "setLocationMarker: " + zgmGatewayAnswerBeans.size());
        for (int i = 0; i < zgmGatewayAnswerBeans.size(); i++) {
            ZgmGatewayAnswerBean zgmGatewayAnswerBean = zgmGatewayAnswerBeans.get(i);
            String gatewayCoordinates = zgmGatewayAnswerBean.getGatewayCoordinate();
            Log.e("检查点数量----=+++++++", "setLocationMarkerEEEEEEEEEE: " + gatewayCoordinates);
            if (!TextUtils.isEmpty(gatewayCoordinates)) {
                // Coordinates are "lat,lon": for "39.9,116.4", Lat is 39.9 and Lon is 116.4; a
                // value without a comma or with a non-number throws.
                String[] gatewayCoordinate1 = gatewayCoordinates.split(",");
                double Lat = Double.parseDouble(gatewayCoordinate1[0]);
                double Lon = Double.parseDouble(gatewayCoordinate1[1]);
                LatLonPoint latLonPoint = new LatLonPoint(Lat, Lon);
                latLonPointsList.add(latLonPoint);

                LatLng latLng = AMapUtil.convertToLatLng(latLonPoint);
                Log.e("!!!!!!!!!!!!!!", "setLocationMarker: !!!!!!!!!!!!!!" + latLng);
                // The camera moves only when the entry at index 0 has a coordinate.
                if (i == 0) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                Log.e("..................", "setLocationMarker:........" + zgmGatewayAnswerBean.getFlag());

                if (zgmGatewayAnswerBean != null) {
                    // Beans are compared by identity: the first gets the start icon, the last the
                    // end icon, the rest the gateway icon. A one-item list counts as first. The
                    // attached bean is what the marker click listener reads.
                    if (zgmGatewayAnswerBeans.get(0) == zgmGatewayAnswerBean) {
                        // Anchor 0.13, 0.68 puts the map position at 13% across and 68% down the
                        // icon rather than its centre.
                        Marker marker2 = aMap.addMarker(new MarkerOptions().position(latLng).setFlat(true).anchor(0.13f, 0.68f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start2)));
                        marker2.setObject(zgmGatewayAnswerBean);
                    } else if (zgmGatewayAnswerBeans.get(zgmGatewayAnswerBeans.size() - 1) == zgmGatewayAnswerBean) {
                        Marker marker2 = aMap.addMarker(new MarkerOptions().position(latLng).setFlat(true).anchor(0.13f, 0.68f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end2)));
                        marker2.setObject(zgmGatewayAnswerBean);
                    } else {
                        Marker marker2 = aMap.addMarker(new MarkerOptions().position(latLng).setFlat(true).anchor(0.13f, 0.68f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_guomen)));
                        marker2.setObject(zgmGatewayAnswerBean);
                    }
                } else {
                    aMap.addMarker(new MarkerOptions().position(latLng).setFlat(true).anchor(0.13f, 0.68f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_guomen)));
                }


                // route from the previous valid point to this one
                if (latLonPointsList.size() > 1) {
                    // Example with beans A, B, C where B has no coordinate: A gives no route, and
                    // C plans the route A to C.
                    presenterImp.startDriveRoutePlan(latLonPointsList.get(latLonPointsList.size() - 2), latLonPointsList.get(latLonPointsList.size() - 1), null);
                }
            }
        }
    }


    /**
     * 自定义样式
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for each request and filled by render with the marker's title.
        View view = getLayoutInflater().inflate(R.layout.map_infowindow, null);
        render(marker, view);
        return view;

    }


    /**
     * 自定义每个Marker点击的Item内容布局样式
     *
     * @param marker
     * @param view
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        // Only the title is shown; a marker without a title shows null text.
        TextView name = view.findViewById(R.id.map_title_name);
        name.setText(title);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the custom view from getInfoWindow in charge.
        return null;
    }

    @Override
    public long getInfoWindowUpdateTime() {
        // Refresh interval returned for image info windows.
        return 100;
    }


    class MyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0.
            step = intent.getIntExtra("step", 0);
            allStep = intent.getIntExtra("allStep", 0);
            Log.e(step + "//////////////.....", "showNoneEffect: ///////////....." + allStep);
        }
    }

    @Override
    public void getAmapLocationResult(AMapLocation aMapLocation) {

    }


    private void animation() {
        // The camera fits the box of points 0 and 2 with 50 pixels of padding.
        LatLngBounds bounds = new LatLngBounds(startlng.get(0), startlng.get(2));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));

        // A dotted orange line is drawn through all points in the list.
        Polyline polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(startlng)
                .width(5)
                .color(Color.parseColor("#CD8500")));
        polyline.setPoints(startlng);
        polyline.setDottedLine(true);

        MarkerOptions markerOption = new MarkerOptions();
        Marker marker2 = aMap.addMarker(markerOption.position(startlng.get(0)).setFlat(true).
                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)));
        MovingPointOverlay smoothMarker = new MovingPointOverlay(aMap, marker2);
        LatLng drivePoint = startlng.get(0);
        // The drive point is the list's own first point, so the nearest index is the start and the
        // marker moves along the whole list.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(startlng, drivePoint);
        startlng.set(pair.first, drivePoint);
        List<LatLng> subList = startlng.subList(pair.first, startlng.size());
        smoothMarker.setPoints(subList);
        // The whole move takes 5 seconds.
        smoothMarker.setTotalDuration(5);
        smoothMarker.startSmoothMove();
    }

    /**
     * 车队定位
     */
    private void getCLocations() {
        // Without a connection nothing is requested, and the existing fleet marker and timer stay
        // as they are.
        if (NetUtil.getConnectedInfor(MapActivity.this)) {
            LoginBefore.getCLocations(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("车队位置网络数据--------------", result);
                    // The previous fleet marker is removed before the new one is added, but only
                    // from the second answer on: click is still 0 on the first.
                    clearMarkers();
                    fleetBean = GsonUtils.fromJson(result, FleetBean.class);
                    MarkerOptions markerOptions = new MarkerOptions();
                    // The position comes as two strings, latitude then longitude; a non-number
                    // throws here.
                    LatLng latlng = AMapUtil.convertToLatLng(new LatLonPoint(Double.parseDouble(fleetBean.getMotorcadeLat()), Double.parseDouble(fleetBean.getMotorcadeLon())));
                    Marker marker = aMap.addMarker(markerOptions.position(latlng).setFlat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)));
                    // The FleetBean object lets clearMarkers find this marker and makes the marker
                    // click listener ignore it.
                    marker.setObject(fleetBean);
                    // Each success restarts the countdown, so the next fetch comes about 605
                    // seconds after this answer.
                    shuaxin();
                    click++;
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(MapActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    private void clearMarkers() {
        // Only markers in the current visible area are returned, so only those are checked for a
        // FleetBean.
        List<Marker> markerList = aMap.getMapScreenMarkers();
        System.out.println("数据长度" + markerList.size());
        if (click != 0) {
            for (int i = 0; i < markerList.size(); i++) {
                Marker marker = markerList.get(i);
                if (marker.getObject() instanceof FleetBean) {
                    marker.remove();
                    System.out.println("移除成功");
                }
            }
        }

    }

    /*更新时间*/
    private int recLen = 605;
    /**
     * The task and timer are replaced together in hander5 and released together in stoptimerr.
     */
    private MyTimerTask myTimerTask;
    private Timer timerr = null;

    /**
     * Runs on the Timer thread once a second, starting at once. recLen starts at 605 and drops by
     * one per tick. It reaches 0 on the tick 605 seconds after scheduling, which fetches the fleet
     * and resets it to 605.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            if (recLen == 0) {
                if (NetUtil.getConnectedInfor(MapActivity.this)) {
                    getCLocations();
                }
                recLen = 605;
            } else {
                recLen--;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler hander5 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (timerr != null) {
                timerr.cancel();
                timerr = null;
            }
            timerr = new Timer();
            if (myTimerTask != null) {
                myTimerTask.cancel();
            }
            myTimerTask = new MyTimerTask();
            recLen = 605;
            // A 0 delay runs the first tick at once, then every 1000 ms.
            timerr.schedule(myTimerTask, 0, 1000);
        }
    };

    private void shuaxin() {

        // Posts the restart instead of restarting inline; what = 1 is not read by the handler.
        Message msg1 = new Message();
        msg1.what = 1;
        hander5.sendMessage(msg1);
    }

    /**
     * Counts successful fleet answers; it stays 0 until the first one, which tells clearMarkers
     * there is nothing to remove yet.
     */
    private int click = 0;

    @OnClick({R.id.achievement, R.id.reward, R.id.back, R.id.ranking, R.id.answer_ti, R.id.task, R.id.introductions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes the map; the timer is stopped by onStop and onDestroy.
                finish();

                break;
            case R.id.answer_ti:
                Intent intent1 = new Intent(this, AnswerMoreActivity.class);
                // The answer screen gets the current task id and collar id under the keys "taskid"
                // and "collarid".
                intent1.putExtra("taskid", taskcid);
                intent1.putExtra("collarid", collarid);
                startActivity(intent1);
                break;
            case R.id.introductions:
                Intent intent = new Intent(this, IntroductionActivity.class);
                intent.putExtra("taskid", taskcid);
                // The introduction screen gets the task id plus a fixed "data" value of 4.
                intent.putExtra("data", 4);
                startActivity(intent);
                break;
            case R.id.achievement:
                startActivity(new Intent(MapActivity.this, AchievementActivity.class));
                break;
            case R.id.reward:
                startActivity(new Intent(MapActivity.this, RewardActivity.class));
                break;
            case R.id.task:
                startActivity(new Intent(this, TaskActivity.class));
                break;
            case R.id.ranking:
                startActivity(new Intent(this, TaskRankListActivity.class));
                break;
            default:
                break;
        }
    }

    private void stoptimerr() {
        // Can be called more than once: after the first call both fields are null and the checks
        // do nothing.
        if (myTimerTask != null) {
            myTimerTask.cancel();
            myTimerTask = null;
        }
        if (timerr != null) {
            timerr.cancel();
            timerr = null;
        }
    }

    private void showNoneEffect(ZgmGatewayAnswerBean zgmGatewayAnswerBean) {
        // The popup view is inflated without a parent.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_map, null, false);
        // Full width and wrap-content height; the true argument makes the window focusable, and
        // outside touches dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.showAtLocation(mapview, Gravity.BOTTOM, 0, 0);
        TextView name = view.findViewById(R.id.name);
        TextView name2 = view.findViewById(R.id.name2);
        TextView name4 = view.findViewById(R.id.name4);
        String gatewayCoordinate = zgmGatewayAnswerBean.getGatewayCoordinate();
        // Uses the same "lat,lon" format as setLocationMarker; a coordinate without a comma throws
        // here.
        final String[] coordinates = gatewayCoordinate.split(",");
        Log.e("!!!!!!" + coordinates[0], coordinates[1] + "showNoneEffect:____________ " + zgmGatewayAnswerBean.getGatewayCoordinate());
        // The reverse geocode answers later; name2 is set when the answer comes.
        getLocation(coordinates[0], coordinates[1], name2);
        // If no step was stored, the null default is joined into the text as "null".
        String steps = SpUtils.getInstance(this).getString("step", null);
        Log.e("//////////////", "showNoneEffect: ///////////" + steps);
        name.setText(zgmGatewayAnswerBean.getGatewayName());
        name4.setText("距离国门点还剩" + steps + "步");
        RelativeLayout relativeLayout = view.findViewById(R.id.view);

        // The background view, the close icon and the detail row all dismiss the popup; the detail
        // row first opens the news screen.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        ImageView close = view.findViewById(R.id.close);
        LinearLayout detailRel = view.findViewById(R.id.detail_rel);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        detailRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapActivity.this, JournalismActivity.class);
                // The gateway id is sent as a String under "id", along with the current collar id.
                intent.putExtra("id", zgmGatewayAnswerBean.getGatewayId() + "");
                intent.putExtra("collarid", collarid);
                startActivity(intent);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });


    }

    private void getLocation(String pointx, String poinyt, final TextView name2) {
        // A new search object is made per call, and each one updates only its own popup's address
        // view.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 解析result获取地址描述信息; 1000 is the search service's success code, any other
                // code comes without an address and leaves the text as it was.
                if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
                    formatAddress = result.getRegeocodeAddress().getFormatAddress();
                    name2.setText(formatAddress);
                }
                Log.e("formatAddress", "formatAddress:222222" + formatAddress);
                Log.e("formatAddress", "rCode:222222" + rCode);

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // pointx is latitude and poinyt is longitude, in the order LatLonPoint expects.
        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(pointx), Double.valueOf(poinyt));
        // Asks for addresses within 200 meters of the point in AMap coordinates; the answer comes
        // back through onRegeocodeSearched.
        RegeocodeQuery latlngQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(latlngQuery);
    }

    private void tc() {
        // Three guide pages highlight introductions, answerTi and task in turn. With
        // alwaysShow(false), the library shows the "pages" label only once. Tapping outside does
        // nothing. Each page's tgall button ends the guide. bt_11 and bt_22 jump to page indexes 1
        // and 2, and bt_44 on the last page ends it.
        NewbieGuide.with(this)
                .setLabel("pages")
                .setOnGuideChangedListener(new OnGuideChangedListener() {

                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int position) {
                    }
                })
                .alwaysShow(false)//是否每次都显示引导页
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(introductions, HighLight.Shape.CIRCLE, -10)
                        .setLayoutRes(R.layout.view_guide_custom)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                view.findViewById(R.id.tgall).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                view.findViewById(R.id.bt_11).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.showPage(1);
                                    }
                                });
                            }
                        })


                        .setEverywhereCancelable(false)//是否点击任意地方跳转下一页
                        .setBackgroundColor(getResources().getColor(R.color.transparent))//引导页背景色
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(answerTi, HighLight.Shape.CIRCLE, -10)
                        .setLayoutRes(R.layout.view_guide_one)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                view.findViewById(R.id.tgall).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                view.findViewById(R.id.bt_22).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.showPage(2);
                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false)//是否点击任意地方跳转下一页
                        .setBackgroundColor(getResources().getColor(R.color.transparent))//引导页背景色
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(task, HighLight.Shape.CIRCLE, -10)
                        .setLayoutRes(R.layout.view_guide_two)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                view.findViewById(R.id.tgall).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                view.findViewById(R.id.bt_44).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false)//是否点击任意地方跳转下一页
                        .setBackgroundColor(getResources().getColor(R.color.transparent))//引导页背景色
                )
                .show();


    }
}
