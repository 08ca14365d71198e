/*
 * Lists the user's notices. onCreate binds the views, reads the saved userId and requests the
 * notice list; the success callback parses the JSON array into noticeBeanList and only then builds
 * the RecyclerView's layout manager and adapter. When the list comes back empty, the list view is
 * hidden and the placeholder layout is shown instead. With no connection, or when the request
 * fails, the list is never set up.
 */
package com.company.goabroadpro.view.myinfor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.NoticeAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.NoticeBean;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.notice_recycle)
    RecyclerView noticeRecycle;
    @BindView(R.id.no_infor)
    RelativeLayout noInfor;
    private String userId;
    /**
     * Null until a request succeeds; init must not run before that, because the adapter is created
     * from this list.
     */
    private List<NoticeBean> noticeBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        getSelectZgmMsg();
    }

    /**
     * Runs only from the success callback, after noticeBeanList has been filled; each call creates
     * a new layout manager and a new adapter.
     */
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        noticeRecycle.setLayoutManager(linearLayoutManager);
        noticeRecycle.setHasFixedSize(true);
        // With nested scrolling turned off, the list does not pass its scroll events to a
        // scrolling parent.
        noticeRecycle.setNestedScrollingEnabled(false);
        NoticeAdapter noticeAdapter = new NoticeAdapter(this, noticeBeanList);
        noticeRecycle.setAdapter(noticeAdapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getSelectZgmMsg() {
        boolean b = NetUtil.getConnectedInfor(this);
        if (b) {

            // userId is passed here as the raw string, whereas MyActivity parses it to an int
            // first.
            MyServer.getSelectZgmMsgs(userId,
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result) {
                            Log.d("消息通知网络数据--------------", result);
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic List<NoticeBean>
                            // type, which Gson needs in order to build NoticeBean items rather
                            // than plain maps.
                            Type listType = new TypeToken<List<NoticeBean>>() {
                            }.getType();
                            noticeBeanList = gson.fromJson(result, listType);
                            // The adapter is attached before the empty check, so an empty list
                            // still gets an adapter and only visibility changes afterwards.
                            init();
                            // For example, a result of [] gives size 0, which shows noInfor and
                            // sets the RecyclerView to GONE so it takes no space in the layout.
                            if (noticeBeanList.size() == 0) {
                                noInfor.setVisibility(View.VISIBLE);
                                noticeRecycle.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFault(String errorMsg) {
                            Toast.makeText(NoticeActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }
}
