/*
 * Home screen that chains network calls: first the user profile, then the current task, then the
 * three task tabs. The current task's gateways are drawn as markers on an AMap map.
 * taskMainActivity, myInforBean and taskMainRecyBeanList are static and shared with other classes.
 * TaskMainFragment calls back through UpdateTask when the user switches task; that stores the task
 * id and the steps left in SpUtils and redraws the markers. The MapView's lifecycle methods are
 * forwarded from the matching activity callbacks.
 */
package com.company.goabroadpro.view.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.MyFragmentAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.MyInforBean;
import com.company.goabroadpro.bean.TaskMainRecyBean;
import com.company.goabroadpro.bean.TaskMainRecyTwoBean;
import com.company.goabroadpro.bean.ZgmGatewayAnswerBean;
import com.company.goabroadpro.ui.integral.list.IntegralListActivity;
import com.company.goabroadpro.ui.map.MapActivity;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.fragment.TaskMainFragment;
import com.company.goabroadpro.view.journalism.JournalismActivity;
import com.company.goabroadpro.view.mapright.IntroductionActivity;
import com.company.goabroadpro.view.mapright.TaskDetailActivity;
import com.company.goabroadpro.view.myinfor.MyActivity;
import com.company.goabroadpro.view.myinfor.NoticeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the user, the current task with its gateways on the map, the tiles, and the claimed / newest /
 * hottest task tabs. The user is loaded before the tabs are built, since they read myInforBean.
 */
public class TaskMainActivity extends BaseActivity implements TaskMainFragment.UpdateTask {
    @BindView(R.id.taskmain_title)
    TextView taskmainTitle;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.taskmain_notice)
    RelativeLayout taskmainNotice;
    @BindView(R.id.taskmain_introduction)
    RelativeLayout taskmainIntroduction;
    @BindView(R.id.taskpeople_introduction)
    RelativeLayout taskpeopleIntroduction;
    @BindView(R.id.gonghui)
    RelativeLayout gonghui;
    @BindView(R.id.news)
    RelativeLayout news;
    @BindView(R.id.shopingmall)
    RelativeLayout shopingmall;
    @BindView(R.id.gotask_name)
    TextView gotaskName;
    @BindView(R.id.gotask)
    RelativeLayout gotask;
    @BindView(R.id.newtask_name)
    TextView newtaskName;
    @BindView(R.id.newtask)
    RelativeLayout newtask;
    @BindView(R.id.hottask_name)
    TextView hottaskName;
    @BindView(R.id.hottask)
    RelativeLayout hottask;
    @BindView(R.id.taskmain_vpager)
    ViewPager taskmainVpager;
    @BindView(R.id.maptz)
    View maptz;
    @BindView(R.id.taskmain_labourUnion)
    RelativeLayout taskmainLabourUnion;
    @BindView(R.id.tasktab)
    LinearLayout tasktab;
    @BindView(R.id.my_img)
    SimpleDraweeView myImg;
    @BindView(R.id.my_imggh)
    TextView myImggh;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_detail)
    TextView myDetail;

    /**
     * Set in onCreate to the newest instance, so other classes can reach the running home screen
     * through it.
     */
    public static TaskMainActivity taskMainActivity;
    /**
     * Null until getMyInfor succeeds; getCurrentTask reads its user id.
     */
    public static MyInforBean myInforBean;
    /** The user's claimed tasks; the newest and hottest tabs mark these as claimed. */
    public static List<TaskMainRecyTwoBean.ListBean> taskMainRecyBeanList = new ArrayList<>();
    /**
     * Taken from mapview once in onCreate and reused for every marker redraw.
     */
    private AMap aMap;
    /**
     * Null while no task is in progress; onViewClicked checks it before opening task screens.
     */
    private TaskMainRecyBean currentTask;
    /**
     * Starts empty and is replaced by each successful gateway fetch; the news tile uses its first
     * element.
     */
    private List<ZgmGatewayAnswerBean> gateways = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskmain);
        ButterKnife.bind(this);
        taskMainActivity = this;
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();
        // Zoom level 4 shows a wide area until the first gateway recentres the camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
        // Starts the chain that ends in initViewPager.
        getMyInfor();
    }

    /**
     * 获取个人信息, then the current task, then the tabs.
     */
    private void getMyInfor() {
        // Offline, the chain stops here: no task is fetched, and the ViewPager is left without an
        // adapter.
        if (NetUtil.getConnectedInfor(this)) {
            int userId = Integer.parseInt(SpUtils.getInstance(AbroadApplication.mApp).getString("userId", ""));
            MyServer.getMyInfors(userId, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    myInforBean = GsonUtils.fromJson(result, MyInforBean.class);
                    myImg.setImageURI(myInforBean.getWxPic());
                    myName.setText(myInforBean.getUserName());
                    myImggh.setText("积分：" + myInforBean.getIntegral());
                    // The task request starts only now, because it needs myInforBean's user id.
                    getCurrentTask();
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(TaskMainActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    /**
     * 当前任务: kept under "selete_task" ("0" when none), its steps left under "step", before any task list binds.
     */
    private void getCurrentTask() {
        TaskServer.getCurrentTask(myInforBean.getUserId(), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UpdateTask(GsonUtils.fromJson(result, TaskMainRecyBean.class));
                initViewPager();
            }

            // Both success and failure build the tabs, so a failed task request still shows them,
            // with the screen in the no-task state.
            @Override
            public void onFault(String errorMsg) {
                UpdateTask(null);
                initViewPager();
            }
        }));
    }

    /**
     * Shows the task switched to (null: none) and draws its gateways.
     */
    @Override
    public void UpdateTask(TaskMainRecyBean taskMainRecyBean) {
        // Replaced even with null, so the tiles that need a task fall back to their toast.
        currentTask = taskMainRecyBean;
        // For null, "selete_task" becomes "0" and the placeholder title shows, and the method
        // returns before any gateway request.
        if (taskMainRecyBean == null) {
            SpUtils.getInstance(AbroadApplication.mApp).saveString("selete_task", "0");
            taskmainTitle.setText("暂无进行中的任务");
            return;
        }
        SpUtils.getInstance(AbroadApplication.mApp).saveString("selete_task", taskMainRecyBean.getTaskcid() + "");
        // Steps left are the total steps minus the value of getCollarTaskcStep. For example,
        // totals of 10 and 3 store "7".
        SpUtils.getInstance(AbroadApplication.mApp).saveString("step", String.valueOf(taskMainRecyBean.getTaskcSumStep() - taskMainRecyBean.getCollarTaskcStep()));
        taskmainTitle.setText(taskMainRecyBean.getTaskcName());
        // The marker redraw follows every task switch.
        getCurrentTaskJcd(taskMainRecyBean.getTaskcid());
    }

    /**
     * 绘制任务的检查点: the task's gateways as markers on the home map.
     */
    public void getCurrentTaskJcd(int taskcid) {
        if (NetUtil.getConnectedInfor(this)) {
            TaskServer.getObtainTaskJcd(taskcid, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    // Parsed as a JSON array of gateways; the TypeToken gives Gson the element
                    // type of the list.
                    gateways = new Gson().fromJson(result, new TypeToken<List<ZgmGatewayAnswerBean>>() {
                    }.getType());
                    // Removes all earlier markers before the new set is drawn.
                    aMap.clear();
                    boolean first = true;
                    for (ZgmGatewayAnswerBean gateway : gateways) {
                        // A gateway with a null or empty coordinate is skipped and gets no marker.
                        if (TextUtils.isEmpty(gateway.getGatewayCoordinate())) {
                            continue;
                        }
                        // The coordinate text is read as latitude then longitude, so "31.2,121.5"
                        // becomes LatLng(31.2, 121.5).
                        String[] coordinate = gateway.getGatewayCoordinate().split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(coordinate[0]), Double.parseDouble(coordinate[1]));
                        // Only the first drawn gateway moves the camera, and the zoom keeps its
                        // current level.
                        if (first) {
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                            first = false;
                        }
                        // setObject attaches the gateway bean to its marker, where it can be read
                        // back with getObject.
                        aMap.addMarker(new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_guomen))).setObject(gateway);
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(TaskMainActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The fragment at position i gets "data" i + 1; for example page 2, the hottask tab, gets
        // 3.
        for (int i = 0; i < 3; i++) {
            TaskMainFragment fragment = new TaskMainFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Each call builds a new fragment list and adapter.
        taskmainVpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps all three pages alive, so switching tabs does not recreate them.
        taskmainVpager.setOffscreenPageLimit(2);
        // Swipes update the tab highlight here; taps on tabs do it in onViewClicked.
        taskmainVpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getchange(position);
            }
        });
    }

    /**
     * 0 highlights gotask, 1 newtask, 2 hottask.
     */
    private void getchange(int r) {
        RelativeLayout[] tabs = {gotask, newtask, hottask};
        TextView[] names = {gotaskName, newtaskName, hottaskName};
        for (int i = 0; i < tabs.length; i++) {
            // The tab at index r gets white text and the highlight drawable; the others get
            // tasktabtxt text and no background. An r outside 0 to 2 clears all three.
            names[i].setTextColor(getResources().getColor(i == r ? R.color.white : R.color.tasktabtxt));
            tabs[i].setBackground(i == r ? getResources().getDrawable(R.drawable.taskmaintabz) : null);
        }
    }

    @OnClick({R.id.taskmain_notice, R.id.taskmain_introduction, R.id.taskpeople_introduction, R.id.gonghui, R.id.news,
            R.id.shopingmall, R.id.gotask, R.id.newtask, R.id.hottask, R.id.maptz, R.id.my_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_detail:
                startActivity(new Intent(this, MyActivity.class));
                break;
            case R.id.taskmain_notice:
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.taskmain_introduction:
                // Needs a current task; without one only a toast shows.
                if (currentTask != null) {
                    startActivity(new Intent(this, TaskDetailActivity.class).putExtra("task", currentTask.getTaskcid()));
                } else {
                    Toast.makeText(this, "请先领取任务", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.taskpeople_introduction:
                startActivity(new Intent(this, IntroductionActivity.class).putExtra("data", 2));
                break;
            case R.id.news:
                // Opens the news for the first gateway, with the id as a string. collarid falls
                // back to 0 when currentTask is null.
                if (!gateways.isEmpty()) {
                    startActivity(new Intent(this, JournalismActivity.class)
                            .putExtra("id", gateways.get(0).getGatewayId() + "")
                            .putExtra("collarid", currentTask == null ? 0 : currentTask.getCollarTaskid()));
                } else {
                    Toast.makeText(this, "请先领取任务", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shopingmall:
                startActivity(new Intent(this, IntegralListActivity.class));
                break;
            case R.id.gonghui:
                Toast.makeText(this, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.maptz:
                // The map screen gets the task id, the claim id and the task name, and needs a
                // current task.
                if (currentTask != null) {
                    startActivity(new Intent(this, MapActivity.class)
                            .putExtra("taskcid", currentTask.getTaskcid())
                            .putExtra("collarid", currentTask.getCollarTaskid())
                            .putExtra("name", currentTask.getTaskcName()));
                } else {
                    Toast.makeText(this, "请先领取任务", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.gotask:
            case R.id.newtask:
            case R.id.hottask:
                // Tab ids map to pages 0, 1 and 2. The highlight is set directly as well, because
                // setCurrentItem on the page already shown does not fire onPageSelected.
                int page = view.getId() == R.id.gotask ? 0 : view.getId() == R.id.newtask ? 1 : 2;
                getchange(page);
                taskmainVpager.setCurrentItem(page);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView must receive each of these activity lifecycle calls to start, pause and
        // release the map.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its own state into the same bundle, which mapview.onCreate reads back
        // after recreation.
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map after the activity is destroyed; the static taskMainActivity still
        // points at this instance until a new one replaces it.
        mapview.onDestroy();
    }
}
