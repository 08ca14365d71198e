/*
 * Shows mall goods in a two-column grid, filtered by category tabs and loaded one page at a time.
 * onCreate requests the first goods page and the category list separately. Once the categories
 * arrive, selecting the first tab sets type and page and fetches page 1 again. page and type are
 * shared state: tab selection and pull-refresh reset page to 1, load-more increments it, and the
 * result handler uses page to decide whether to replace or append to mData. MessageEvent posts
 * received over EventBus switch load-more on or off.
 */
package com.company.goabroadpro.ui.integral;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.GoodsItemAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.GoodsBean;
import com.company.goabroadpro.bean.GoodsTypeBean;
import com.company.goabroadpro.bean.MessageEvent;
import com.company.goabroadpro.ui.integral.controller.GoodsListController;
import com.company.goabroadpro.view.TitleBarView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralMallListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    GoodsItemAdapter mAdapter;
    @BindView(R.id.no_infor)
    RelativeLayout noInfor;
    /**
     * Holds the page of the request in flight or last completed, starting at 1.
     */
    private int page = 1;
    /**
     * Holds the category id sent with every goods request. It is empty at first and is set from
     * the selected tab's GoodsTypeBean.
     */
    String type = "";

    List<GoodsBean> mData = new ArrayList<>();
    /**
     * Entries are kept in the same order as the tabs, so a tab's position indexes this list
     * directly.
     */
    List<GoodsTypeBean> goodTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall_list);
        ButterKnife.bind(this);
        // Registers once here; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        init();
        requestServiceData();
        requestGoodsTypeData();
    }

    private void requestGoodsTypeData() {
        GoodsListController.getGoodsTypeList(new GoodsListController.ResultData<List<GoodsTypeBean>>() {
            @Override
            public void getResult(List<GoodsTypeBean> resultData) {
                updateTabData(resultData);
            }

            @Override
            public void getFaliure(String errorMsg) {

            }
        });
    }

    public void updateTabData(List<GoodsTypeBean> resultData) {
        goodTypeList.clear();
        tablayout.removeAllTabs();
        // An extra entry with a null first argument is placed before the server categories. Tab 0
        // is always this entry, and server category i sits at tab i+1.
        goodTypeList.add(new GoodsTypeBean(null, "全部商品"));
        goodTypeList.addAll(resultData);

        for (GoodsTypeBean goodsTypeBean : goodTypeList) {
            // Tabs are added unselected, so no listener fires while they are being built. The
            // select call below then fires onTabSelected once for position 0.
            tablayout.addTab(tablayout.newTab().setText(goodsTypeBean.getGoodsclassifyName()), false);
        }
        tablayout.getTabAt(0).select();
    }

    private void requestServiceData() {
        GoodsListController.getGoodList(page, type, new GoodsListController.ResultData<List<GoodsBean>>() {
            @Override
            public void getResult(List<GoodsBean> resultData) {
                // Both spinners are stopped whichever action started the request.
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                // Page 1 replaces the list and decides between the empty view and the grid. Later
                // pages only append, so 10 items plus 10 more gives 20 without any visibility
                // change.
                if (page == 1) {
                    mData.clear();
                    mData.addAll(resultData);
                    if (resultData.size() == 0) {
                        noInfor.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        noInfor.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mData.addAll(resultData);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void getFaliure(String errorMsg) {
                // On failure, mData is left as it is; a failed later page is asked for again by
                // the next load-more.
                if (page > 1) {
                    // Undoing onLoadMore's increment keeps page on the last page that loaded. For
                    // example, a failed page 3 leaves page at 2.
                    page--;
                }
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
            }
        });
    }

    private void init() {
        titleBar.setActivity(this);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_red));
        tablayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.text_red));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps straight into goodTypeList, which relies on updateTabData
                // having built the tabs from that list in order.
                type = goodTypeList.get(tab.getPosition()).getGoodsclassifyId();
                page = 1;
                requestServiceData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        mAdapter = new GoodsItemAdapter(this, mData);
        recyclerView.setAdapter(mAdapter);

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestServiceData();
            }

            @Override
            public void onLoadMore() {
                // page is incremented before the request, and getFaliure steps it back if the page
                // fails.
                page++;
                requestServiceData();
            }
        });

    }


    /**
     * Each MessageEvent switches load-more on or off according to isHasMore.
     */
    @Subscribe
    public void onMainThread(MessageEvent event) {
        recyclerView.setLoadMoreEnabled(event.isHasMore());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding on to the finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
