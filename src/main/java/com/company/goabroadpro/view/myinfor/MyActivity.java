/*
 * Shows the signed-in user's profile screen. onCreate inflates the layout and binds views through
 * ButterKnife, then init reads the saved userId and sends one network request; its success
 * callback fills the avatar, name and points views. Clicks on the bound rows go through one
 * handler that either opens another screen or shows a toast. init also stores this instance in the
 * static myActivity field so that SetActivity can finish this screen during logout.
 */
package com.company.goabroadpro.view.myinfor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.MyInforBean;
import com.company.goabroadpro.ui.address.MyAddressActivity;
import com.company.goabroadpro.ui.integral.IntegraldStatementActivity;
import com.company.goabroadpro.ui.integral.list.IntegralListActivity;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyActivity extends BaseActivity {
    /**
     * Assigned in init, so it holds whichever instance ran init last; SetActivity calls finish on
     * it when the user logs out.
     */
    public static MyActivity myActivity;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.my_img)
    SimpleDraweeView myImg;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_nub)
    TextView myNub;
    @BindView(R.id.detailed)
    TextView detailed;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.shop)
    RelativeLayout shop;
    @BindView(R.id.order)
    RelativeLayout order;
    @BindView(R.id.location)
    RelativeLayout location;
    @BindView(R.id.setu)
    RelativeLayout setu;
    @BindView(R.id.message_notification)
    RelativeLayout messageNotification;
    @BindView(R.id.my)
    RelativeLayout my;
    /**
     * Read once in init and never refreshed; getMyInfor parses it as an int, so it must hold a
     * decimal number when the request is sent.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myactivity);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and init then relies on those views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        myActivity = this;

        // The id comes from shared preferences with an empty fallback; onResume does not read it
        // again, so a change made while this screen lives is not picked up.
        userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        getMyInfor();
    }


    /**
     * One handler serves all eight clickable ids; my_img, my_name, my_nub and my are bound but
     * take no clicks. The record and order rows only show a toast, and the other rows start their
     * screen without extras.
     */
    @OnClick({R.id.back, R.id.detailed, R.id.record, R.id.shop, R.id.order, R.id.location, R.id.setu, R.id.message_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.detailed://积分
                startActivity(new Intent(MyActivity.this, IntegraldStatementActivity.class));
                break;
            case R.id.record://记录
                Toast.makeText(this, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.shop://购物
                startActivity(new Intent(MyActivity.this, IntegralListActivity.class));
                break;
            case R.id.order://订单
                Toast.makeText(this, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.location://地址
                startActivity(new Intent(MyActivity.this, MyAddressActivity.class));
                break;
            case R.id.setu://设置
                startActivity(new Intent(MyActivity.this, SetActivity.class));
                break;
            case R.id.message_notification://消息通知
                startActivity(new Intent(MyActivity.this, NoticeActivity.class));
                break;
        }
    }

    //访问网路获取个人信息数据
    private void getMyInfor() {
        // With no connection nothing is requested and no message is shown, so the profile views
        // keep the values from the layout.
        boolean b = NetUtil.getConnectedInfor(MyActivity.this);
        if (b) {
            // Integer.parseInt throws NumberFormatException when userId is empty or not numeric,
            // so this call needs a saved numeric id.
            MyServer.getMyInfors(Integer.parseInt(userId),
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result) {
                            Log.d("个人信息网络数据--------------", result);
                            // The raw JSON string is mapped onto MyInforBean, and its picture,
                            // name and integral values feed the three views below.
                            MyInforBean myInforBean = GsonUtils.fromJson(result, MyInforBean.class);
                            // The SimpleDraweeView is given a Uri built from the returned picture
                            // address and loads the image from there.
                            myImg.setImageURI(Uri.parse(myInforBean.getWxPic()));
                            myName.setText(myInforBean.getUserName());
                            myNub.setText(myInforBean.getIntegral());

                        }

                        @Override
                        public void onFault(String errorMsg) {
                            // A failure only shows the error text; the profile views are left as
                            // they were.
                            Toast.makeText(MyActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
