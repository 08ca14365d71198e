/*
 * Drives the map screen: it fetches the checkpoint list for wayid and hands it to the view as
 * markers. It also runs periodic AMap location updates and plans driving routes with RouteSearch.
 * Each successful location fix goes first to the caller's AmapLocationResult, then centres the
 * map, is appended to the static MapActivity.startlng, and is uploaded when MapActivity.fleet is
 * set. attachView must come before any network, location or route callback fires, and
 * startLocation must come before location callbacks, because those callbacks use iMapView and
 * mResult. detachView stops location updates and detaches the route listener.
 */
package com.company.goabroadpro.ui.map;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.ZgmGatewayAnswerBean;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.task.TaskMainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MapPresenterImp implements IMapPresenter {


  public static final String TAG = "MapPresenter";
  private Activity mActivity = null;

  /**
   * Set by attachView and nulled by detachView. Every view update below goes through it.
   */
  IMapView iMapView;
  /**
   * Supplied by startLocation and receives every successful fix before the map is moved.
   */
  AmapLocationResult mResult = null;


  private RouteSearch routeSearch;
  /**
   * Fixed at construction and sent with each checkpoint query.
   */
  private int wayid;

  public MapPresenterImp(Activity activity, int wayid) {
    this.mActivity = activity;
    // The listener is attached once here, so every drive result from startDriveRoutePlan arrives
    // in routeSearchListener.
    routeSearch = new RouteSearch(mActivity);
    routeSearch.setRouteSearchListener(routeSearchListener);
    this.wayid = wayid;
  }


  /**
   * Lets the caller of startLocation see each successful fix.
   */
  public interface AmapLocationResult {
    public void getAmapLocationResult(final AMapLocation aMapLocation);
  }


  @Override
  public void attachView(IMapView mapView) {

    this.iMapView = mapView;
  }

  @Override
  public void detachView() {

    iMapView = null;
    mActivity = null;

    if (mLocationClient != null) {
      mLocationClient.stopLocation();
    }


    if (mResult != null) {
      mResult = null;
    }

    if (routeSearch != null) {
      // A route search still running must not answer into the detached view.
      routeSearch.setRouteSearchListener(null);
      routeSearch = null;
    }

  }

  //查询检查点坐标
  @Override
  public void getLocation() {
    // Nothing is requested without a connection. The cast requires the presenter to have been
    // built with a MapActivity.
    if (NetUtil.getConnectedInfor((MapActivity) mActivity)) {
      TaskServer.getObtainTaskJcd(wayid, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
        @Override
        public void onSuccess(String s) {
          Log.d("查询当前任务检查点信息网络数据------", s);
          Log.e("ccccccccccccccc", "onSuccess: cccccccccccccccc#####" + s);

          try {

            Gson gson = new Gson();
            // The TypeToken keeps the list's element type, so Gson builds ZgmGatewayAnswerBean
            // objects. This needs the body to be a JSON array.
            List<ZgmGatewayAnswerBean> myCollectionBeen = gson.fromJson(s, new TypeToken<List<ZgmGatewayAnswerBean>>() {
            }.getType());

            iMapView.setLocationMarker(myCollectionBeen);
          } catch (Exception e) {
            // Parse errors and exceptions from setLocationMarker are only printed, so the markers
            // stay as they were.
            e.printStackTrace();
          }


        }

        @Override
        public void onFault(String s) {


          // The screen may have been closed (detachView) while the request ran.
          if (iMapView != null) {
            iMapView.showToast(s);
          }


        }
      }));
    }
  }


  /**
   * Replaced with a new client on each startLocation call.
   */
  public AMapLocationClient mLocationClient = null;
  //定位结果回调
  AMapLocationListener mLocationListener = new AMapLocationListener() {
    @Override
    public void onLocationChanged(AMapLocation aLocation) {

      if (aLocation != null) {
        // Only error code 0 goes through the update steps below. Any other code is just logged.
        if (aLocation.getErrorCode() == 0) {

          Log.i(TAG, aLocation.toString());
          mResult.getAmapLocationResult(aLocation);


          LatLng centerpoint = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());

          //移动到定位点
          iMapView.setMapCenterPoint(centerpoint);

          //画线
          MapActivity.startlng.add(centerpoint);

          // The upload sends the coordinates as decimal strings, e.g. 31.2 becomes "31.2".
          if (MapActivity.fleet) {
            //上传车队坐标
            getUpdataCs(aLocation.getLatitude() + "", aLocation.getLongitude() + "");
          }


        } else {
          //定位失败
          Log.e("MapPresenterAmapError", "location Error, ErrCode:"
                  + aLocation.getErrorCode() + ", errInfo:" + aLocation.getErrorInfo());
        }
      }
    }
  };


  //开启定位
  @Override
  public void startLocation(AmapLocationResult mResult) {
    this.mResult = mResult;

    // The key is set on the class before the client below is created.
    AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY");

    mLocationClient = new AMapLocationClient(AbroadApplication.mApp);
    //初始化定位参数
    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setNeedAddress(true);
    MyLocationStyle myLocationStyle = new MyLocationStyle();


    //设置定位间隔,单位毫秒
    mLocationOption.setInterval(1000 * 60 * 10);
    myLocationStyle.showMyLocation(true);
    myLocationStyle.myLocationType(5);
    myLocationStyle.strokeColor(mActivity.getResources().getColor(R.color.transparent));//设置定位蓝点精度圆圈的边框颜色的方法。
    myLocationStyle.radiusFillColor(mActivity.getResources().getColor(R.color.transparent));//设置定位蓝点精度圆圈的填充颜色的方法。

    ((MapActivity) mActivity).setMyLocationStyle(myLocationStyle);
    //给定位客户端对象设置定位参数
    if (mLocationClient != null) {
      mLocationClient.setLocationOption(mLocationOption);

      mLocationClient.stopLocation();
      //启动定位
      mLocationClient.startLocation();
    }


    //异步获取定位结果
    mLocationClient.setLocationListener(mLocationListener);
  }


  RouteSearch.OnRouteSearchListener routeSearchListener = new RouteSearch.OnRouteSearchListener() {
    //路径规划
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {


      // Any rCode other than 1000 takes the failure branch, which only logs.
      if (rCode == 1000) {
        // A result with no paths is dropped without informing the view.
        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {

          Log.i(TAG, driveRouteResult.toString());
          //显示路径
          iMapView.setMapRoute(driveRouteResult);
        }
      } else {
        Log.i(TAG, "---驾车路线规划失败" + rCode);
        if(driveRouteResult==null){
          Log.i(TAG, "result is null");
        }else{
          Log.i(TAG, driveRouteResult.toString());
        }

      }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

  };


  /**
   * 驾车路线规划
   */
  @Override
  public void startDriveRoutePlan(LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {

    // A missing start or end returns without searching, so no callback follows and the view is
    // left unchanged.
    if (start == null) {
      return;
    }
    if (end == null) {
      return;
    }

    final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);

    // throughPointList is passed as the route's intermediate points in the order given.
    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 5, throughPointList,
            null, "");
    // Returns at once. The result arrives later in onDriveRouteSearched.
    routeSearch.calculateDriveRouteAsyn(query);


  }


  //更新车队经纬度
  private void getUpdataCs(String lat, String lng) {
    if (NetUtil.getConnectedInfor(mActivity)) {
      // The fleet id comes from the static TaskMainActivity.myInforBean. Success is only logged.
      LoginBefore.getUpdataCs(TaskMainActivity.myInforBean.getMotorcadeId(), lat, lng, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
        @Override
        public void onSuccess(String s) {

          Log.d("修改车队位置数据--------------", s);

        }

        @Override
        public void onFault(String s) {
          // Upload failures are shown as a short toast on mActivity.
          Toast.makeText(mActivity, s, Toast.LENGTH_SHORT).show();

        }
      }));
    }

  }


  private void getinfor() {


  }


}
