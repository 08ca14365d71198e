/*
 * Lists integral-mall goods in a two-column grid under category tabs and shows the user's points
 * balance. onCreate attaches IntegralPresenterImp, whose attachView calls init to set up the tabs
 * and grid, and then requests the category list and the first page of goods. updateTabData
 * rebuilds the tabs with a leading 全部商品 entry and selects it, which triggers another load. Each
 * tab selection sets type from goodTypeList at the same index and reloads page 1. onResume fetches
 * the points balance again every time the screen comes to the front.
 */
package com.company.goabroadpro.ui.integral.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.company.goabroadpro.adapter.GoodsItemAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.GoodsBean;
import com.company.goabroadpro.bean.GoodsTypeBean;
import com.company.goabroadpro.bean.MyInforBean;
import com.company.goabroadpro.ui.integral.IntegralMallListActivity;
import com.company.goabroadpro.ui.integral.IntegraldStatementActivity;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.MyRecyclerView;
import com.company.goabroadpro.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class IntegralListActivity extends BaseActivity implements IIntegralView{

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_more_text)
    TextView tvMoreText;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.no_infor)
    RelativeLayout noInfor;
    GoodsItemAdapter mAdapter;
    /**
     * Shared with mAdapter; updateData replaces its contents in place, so the adapter keeps the
     * same list object.
     */
    List<GoodsBean> mData=new ArrayList<>();
    IntegralPresenterImp presenterImp;
    /**
     * Reset to 1 on every tab change; load-more is disabled in init.
     */
    int page = 1;
    /**
     * Category id sent with each list request: empty for the first load, then the selected tab's
     * id.
     */
    String type = "";
    /**
     * Parallel to the tabs: index i holds the bean for tab i, which onTabSelected relies on.
     */
    List<GoodsTypeBean> goodTypeList = new ArrayList<>();
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list);
        ButterKnife.bind(this);
        // Read once here; getMyInfor later parses it as an int for the balance request.
        userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        presenterImp = new IntegralPresenterImp();
        // attachView calls init, so the tab listener and adapter exist before either request is
        // sent.
        presenterImp.attachView(this);
        presenterImp.getGoodTypeList();
        // Loads page 1 with the empty type before any tab exists; the select in updateTabData
        // loads the list again.
        presenterImp.getIntegralListData(page, type);
    }

    @OnClick({R.id.tv_integral_detail, R.id.tv_integral_rule, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_integral_detail:
                startActivity(new Intent(IntegralListActivity.this, IntegraldStatementActivity.class));
                break;
            case R.id.tv_integral_rule:
                // Shows a 暂未开放 toast instead of opening a screen.
                Toast.makeText(this, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_more:
                startActivity(new Intent(IntegralListActivity.this, IntegralMallListActivity.class));
                break;
        }
    }

    @Override
    public void init() {
        titleBar.setActivity(this);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_red));
        tablayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.text_red));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tvMoreText.setText(tab.getText());
                // Tab positions match goodTypeList indexes, so position 0 gives the leading 全部商品
                // entry's id.
                type = goodTypeList.get(tab.getPosition()).getGoodsclassifyId();
                page = 1;
                presenterImp.getIntegralListData(page, type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // canScrollVertically returns false, so the grid does not scroll vertically on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is on, while load-more stays off, so only page 1 is ever shown.
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(false);
        mAdapter = new GoodsItemAdapter(this, mData);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updateData(List<GoodsBean> goodsBean) {
        mData.clear();
        mData.addAll(goodsBean);
        mAdapter.notifyDataSetChanged();
        // An empty result shows the no_infor layout and hides the grid; for example, a category
        // with 0 goods shows only that layout.
        if(goodsBean.size()==0) {
            noInfor.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            noInfor.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTabData(List<GoodsTypeBean> goodsTypeBeen) {
        goodTypeList.clear();
        tablayout.removeAllTabs();
        // The leading entry goes in before the server's types, so each server type moves one index
        // right; with three types, tabs 0 to 3 exist.
        goodTypeList.add(new GoodsTypeBean(null, "全部商品"));
        goodTypeList.addAll(goodsTypeBeen);
        for (GoodsTypeBean bean : goodTypeList) {
            // Tabs are added unselected, so none fires onTabSelected before the explicit select
            // below.
            tablayout.addTab(tablayout.newTab().setText(bean.getGoodsclassifyName()), false);
        }
        // Selecting tab 0 runs onTabSelected, which resets page to 1 and reloads the list for that
        // entry's id.
        tablayout.getTabAt(0).select();

    }

    @Override
    public void cancleRefrush() {
        recyclerView.completeRefresh();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every later return to this screen, so the balance is fetched
        // again each time.
        getMyInfor();
    }

    private void getMyInfor() {
        // With no connection the request is skipped and tvJifen keeps its previous text.
        if(NetUtil.getConnectedInfor(IntegralListActivity.this)){
            MyServer.getMyInfors(Integer.parseInt(userId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String userInfors) {
                    Log.d("个人信息网络数据--------------", userInfors);
                    MyInforBean myInfor = GsonUtils.fromJson(userInfors, MyInforBean.class);
                    tvJifen.setText(myInfor.getIntegral());

                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(IntegralListActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                }
            }));
        }

    }
}
