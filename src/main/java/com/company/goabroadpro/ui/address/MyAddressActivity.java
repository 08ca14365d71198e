/*
 * Shows the signed-in user's saved addresses in a vertical list and opens the add-address screen.
 * onCreate binds the views, reads the user id from shared preferences and turns off pull-refresh
 * and load-more on the list. onResume then fetches the addresses, so the list is fetched again
 * every time the screen returns to the front, including after coming back from AddAddressActivity.
 * Each successful result refills areaAddressBeanList in place, redraws the adapter that reads it,
 * and switches between the list and the empty-state view.
 */
package com.company.goabroadpro.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.MyAddressAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.AreaAddressBean;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.message_notification)
    RelativeLayout messageNotification;
    List<String> mList = new ArrayList<>();
    MyAddressAdapter mAdapter;
    @BindView(R.id.no_infor)
    RelativeLayout noInfor;
    private String userId;
    /**
     * The activity owns this single list and hands it to the adapter. It is refilled in place
     * rather than replaced, so the adapter keeps reading the same object.
     */
    private List<AreaAddressBean> areaAddressBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        initData();
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    private void selectAddress() {
        // Without a connection no request is made, and the screen keeps whatever it last showed
        // without any message.
        if (NetUtil.getConnectedInfor(this)) {
            MyServer.getSelectAddresss(Integer.parseInt(userId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("查询地址网络数据--------------", result);
                    // The response body is parsed as a JSON array of AreaAddressBean.
                    List<AreaAddressBean> addressBeans = new Gson().fromJson(result, new TypeToken<List<AreaAddressBean>>() {
                    }.getType());

                    // Both branches end with the same contents: any old entries are dropped and
                    // the new ones appended. For example, 3 stored and 2 returned leaves 2.
                    if (areaAddressBeanList.size() != 0) {
                        areaAddressBeanList.clear();
                        areaAddressBeanList.addAll(addressBeans);
                    } else {
                        areaAddressBeanList.addAll(addressBeans);
                    }

                    // The adapter is created on the first successful result and reused afterwards.
                    // Because it holds the same list object, a notify is enough to redraw it.
                    if (mAdapter == null) {
                        mAdapter = new MyAddressAdapter(MyAddressActivity.this, areaAddressBeanList);
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                    // An empty result hides the list and shows noInfor, and a non-empty one does
                    // the reverse.
                    if (areaAddressBeanList.size() == 0) {
                        noInfor.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        noInfor.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                    // On failure only a toast is shown, and the previous list stays on screen.
                    Toast.makeText(MyAddressActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }

    }

    @OnClick({R.id.back, R.id.message_notification})
    public void onViewClicked(View view) {
        // back closes the screen. message_notification opens AddAddressActivity, and returning
        // from it runs onResume and a fresh fetch.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.message_notification:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        selectAddress();
        super.onResume();
    }
}
