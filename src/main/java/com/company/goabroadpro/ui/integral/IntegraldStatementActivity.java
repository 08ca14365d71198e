/*
 * Shows the signed-in user's points statement as a paged list that grows through load-more.
 * Startup binds the views, reads the user id from shared preferences, and builds the time filter
 * popup. It then sets up the refresh layout, whose automatic refresh sends the first request. Each
 * request in getIntegrald raises pageNo first, then takes the page number the server reports. The
 * first page builds the adapter over listBeans, turns pull-to-refresh off and turns load-more on;
 * later pages append to the same list, and the load-more listener compares pageNo with the
 * server's page count to stop paging.
 */
package com.company.goabroadpro.ui.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.IntegralStatementListAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.IntegralDetailBean;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.TitleBarView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class IntegraldStatementActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_time_status)
    TextView tvTimeStatus;
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_infor)
    RelativeLayout noInfor;//无数据提示
    /**
     * Time filter dropdown anchored to tvTimeStatus; it is built once in initPop, which runs in
     * onCreate, so it exists before onViewClicked can be triggered.
     */
    ListPopupWindow itemPopWindow;
    /**
     * Rows of the time popup in display order; onItemClick reads an entry back by its tapped
     * position.
     */
    List<String> timeList = new ArrayList<String>() {{
        add("全部");
        add("本日");
        add("本月");
        add("今年");
    }};
    /**
     * Last page number the server confirmed. It starts at 0, so the first request asks for page 1;
     * getIntegrald pre-increments it and onFault undoes that.
     */
    private int pageNo=0;
    private String userId;//用户id
    IntegralStatementListAdapter mAdapter;
    /**
     * Latest page response; it stays null until the first success, and the load-more listener uses
     * that to tell whether paging has started.
     */
    private IntegralDetailBean integralDetailBean;//返回数据
    /**
     * Holds every loaded page and is the list the adapter was built on, so appending here and
     * calling notifyDataSetChanged shows the new rows.
     */
    private List<IntegralDetailBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integrald_statement);
        ButterKnife.bind(this);
        // Read once here; getIntegrald parses it with Integer.parseInt, so it must hold a decimal
        // integer by the time the first request runs, or parseInt throws NumberFormatException.
        userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        init();
    }

    private void getIntegrald() {
        // Without a connection no request is sent and the refresh or load-more indicator ends
        // as failed.
        if (NetUtil.getConnectedInfor(this)) {
            // The pre-increment picks the next page: from 0 it asks for page 1, and after page 2
            // it asks for page 3.
            MyServer.getSelectIntegralDetailapi(Integer.parseInt(userId),++pageNo, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override

                public void onSuccess(String result) {
                    Log.d("积分明细网络数据--------------", result);
                    integralDetailBean = GsonUtils.fromJson(result, IntegralDetailBean.class);
                    // The server's page number replaces the local count, keeping pageNo in step
                    // with what was actually returned.
                    pageNo = integralDetailBean.getPageNum();
                    // Only page 1 creates the layout manager and the adapter; the later-page
                    // branch relies on mAdapter already existing.
                    if (pageNo ==1) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(IntegraldStatementActivity.this));
                        recyclerView.setLoadMoreEnabled(false);
                        recyclerView.setRefreshEnabled(false);//不使用recycleView自带刷新
                        listBeans.addAll(integralDetailBean.getList());
                        mAdapter = new IntegralStatementListAdapter(IntegraldStatementActivity.this, listBeans);
                        recyclerView.setAdapter(mAdapter);
                        refreshLayout.finishRefresh();
                        // After the first page, pull-to-refresh stays off, so the refresh header
                        // only serves the initial autoRefresh.
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.setEnableLoadMore(true);//可以加载
                        // Example: pages 3 with pageNo 1 keeps load-more open, while pages 0 or
                        // pages 1 shows the no-more-data footer at once.
                        if (integralDetailBean.getPages()==0||integralDetailBean.getPages() == pageNo) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // An empty first page swaps the list for the no-data view.
                        if(listBeans.size()==0){
                            noInfor.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else{
                        // Later pages append to the shared list rather than replacing it.
                        listBeans.addAll(integralDetailBean.getList());
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                    // Passing false ends the refresh header and the load-more footer as failed.
                    // The failed page is asked for again by the next request.
                    --pageNo;
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    Toast.makeText(IntegraldStatementActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            // Offline, pageNo was never raised, so there is nothing to undo.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    private void init() {
        titleBar.setActivity(this);
        initPop();
        refresh();
    }

    /**
     * Sets up the dropdown: a width of 240 pixels, a height that fits its rows, and anchored to
     * the time label.
     */
    private void initPop() {
        itemPopWindow = new ListPopupWindow(this);
        itemPopWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, timeList));
        itemPopWindow.setWidth(240);
        itemPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        itemPopWindow.setAnchorView(tvTimeStatus);
        itemPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //此处等待添加按时间搜索功能 全部,本日,本月,今年
                tvTimeStatus.setText(timeList.get(i));
                itemPopWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_time_status)
    public void onViewClicked() {
        // Tapping the label while the popup is open leaves it as it is instead of showing it
        // again.
        if (!itemPopWindow.isShowing()) {
            itemPopWindow.show();
        }
    }
    /**
     * 刷新加载
     */
    private void refresh() {
        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        //设置 Footer 为 返回经典样式Footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //上啦刷新下拉加载监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getIntegrald();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Before any success the bean is null, so a request goes out without the page
                // check. Example: pages 3 with pageNo 3 ends paging without a request, while
                // pageNo 2 loads page 3.
                if (integralDetailBean != null) {
                    if (integralDetailBean.getPages() == pageNo) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        getIntegrald();
                    }
                } else {
                    getIntegrald();
                }
            }
        });
        // Load-more stays off until the first page arrives and turns it on; autoRefresh then
        // starts the refresh that sends the first request.
        refreshLayout.setReboundDuration(400);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }

}
