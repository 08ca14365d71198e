/*
 * Shows a task's answers split by province: a horizontal strip of province tabs sits above a pager
 * with one AnswerFragment per tab. onCreate reads the task ids, starts the province request and
 * adds the page listener, while the tabs and pages are built in init only after the request
 * succeeds. A tab click moves the pager, and each page change then flips the tabs' status flags
 * and scrolls the chosen tab to the middle of the strip.
 */
package com.company.goabroadpro.view.answer;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.AllAnswerAdapter;
import com.company.goabroadpro.adapter.MyFragmentAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.PrivinceBean;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.AnswerServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.fragment.AnswerFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*所有答案Fragment界面*/
public class AnswerMoreActivity extends BaseActivity {


    private List<PrivinceBean> listPrivinces = new ArrayList<>();
    /**
     * Filled with the parsed server response before init copies it; being static, it is shared by
     * every instance of this screen.
     */
    public static List<PrivinceBean> listPrivince;
    private int index = 0;// 记录上一次选中的位置
    private int taskid;//传递当前任务id
    private int collarid;//领取任务id
    private LinearLayoutManager linearLayoutManager;
    private AllAnswerAdapter allAnswerAdapter;


    @BindView(R.id.answermore_recy)
    RecyclerView answermoreRecy;  //Recyclerview
    @BindView(R.id.back)
    RelativeLayout back; // 返回
    @BindView(R.id.answermore_viewpager)
    ViewPager answermoreViewpager;  //Fragment界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answermore);
        ButterKnife.bind(this);

        // Both ids fall back to 0 when the starting intent carries no such extra.
        taskid = getIntent().getIntExtra("taskid", 0);
        collarid = getIntent().getIntExtra("collarid", 0);
        Log.e("taskid______________" + taskid, "collarid----数据-----" + collarid);
        // The layout manager and both adapters are only created in init from the success callback;
        // with no connection or a failed request they never exist and the pager stays empty.
        getPrivince();
        initViewPager();


    }

    private void init() {

        // Position 0 is an extra "all" tab with province id 0, marked selected (status 1) to match
        // the initial index of 0; the server's provinces follow from position 1.
        PrivinceBean privinceBean = new PrivinceBean();
        privinceBean.setProvinceId(0);
        privinceBean.setProvinceName("所有检查点");
        privinceBean.setStatus(1);
        listPrivinces.add(privinceBean);
        listPrivinces.addAll(listPrivince);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        answermoreRecy.setLayoutManager(linearLayoutManager);
        //设置固定大小
        answermoreRecy.setHasFixedSize(true);

        allAnswerAdapter = new AllAnswerAdapter(answermoreViewpager, answermoreRecy, linearLayoutManager, AnswerMoreActivity.this, listPrivinces);

        allAnswerAdapter.setOnItemClickListener(new AllAnswerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The pager jumps without animation to the page with the tab's index, and the page
                // listener then updates the highlight.
                answermoreViewpager.setCurrentItem(position, false);
            }
        });
        answermoreRecy.setAdapter(allAnswerAdapter);


        List<Fragment> list = new ArrayList<>();
        // Page i is built from tab i, so tab positions and page indices match one to one; each
        // page gets the province id and both task ids.
        for (int i = 0; i < listPrivinces.size(); i++) {
            Fragment fragment = new AnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data", listPrivinces.get(i).getProvinceId());
            bundle.putInt("taskcid", taskid);
            bundle.putInt("collarid", collarid);
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), list);
        answermoreViewpager.setAdapter(adapter);
        answermoreViewpager.setCurrentItem(0);
    }






    /*设置Recycler点击样式*/
    private void changestatus(View v, int position) {

        // Only an unselected tab swaps flags: from index 0, selecting 2 sets tab 2 to 1 and tab 0
        // to 0, then index becomes 2; reselecting 2 changes nothing. Only the previous index is
        // cleared, so server entries are expected to arrive with status 0.
        int status = listPrivinces.get(position).getStatus();
        scrollToMiddleW(v, position);
        if (status == 0) {
            listPrivinces.get(position).setStatus(1);
            listPrivinces.get(index).setStatus(0);
        }
        index = position;
        // The whole list is redrawn so both changed tabs repaint.
        allAnswerAdapter.notifyDataSetChanged();
    }


    /**
     * 使选中的view居中
     */
    private void scrollToMiddleW(View v, int position) {

        // A tab that is not laid out (off screen) is first scrolled into view.
        if (v == null) {
            answermoreRecy.smoothScrollToPosition(position);
            return;
        }
        // Example: a strip 1000 px wide and a 200 px tab give visibleWidth 800; a tab whose left
        // edge is at 700 is scrolled by 700 - 400 = 300, ending at 400 to 600, centred.
        int itemWidth = v.getWidth();
        Rect rect = new Rect();
        answermoreRecy.getGlobalVisibleRect(rect);
        int visibleWidth = rect.right - rect.left - itemWidth;
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();

        // getChildAt counts only laid-out children, so the adapter position is shifted by the
        // first visible one.
        int centerItem = answermoreRecy.getChildAt(position - firstItem).getLeft() - visibleWidth / 2;

        answermoreRecy.smoothScrollBy(centerItem, 0);
    }


    private void initViewPager() {
        answermoreViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("viewpager下标数据----------", "" + position);

                //在Viewpager切换的时候，刷新Recycler选中状态
                int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Same visible-child lookup as scrollToMiddleW; it is null for a tab that is not
                // laid out.
                changestatus(answermoreRecy.getChildAt(position - firstItem), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    //获取省份
    private void getPrivince() {
        if (NetUtil.getConnectedInfor(AnswerMoreActivity.this)) {
            AnswerServer.getPrivinces(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("获取省份网络数据--------------", result);
                    // The response is parsed as a JSON array of PrivinceBean before init builds
                    // the tabs from it.
                    listPrivince = new Gson().fromJson(result, new TypeToken<List<PrivinceBean>>() {
                    }.getType());
                    init();
                }

                @Override
                public void onFault(String errorMsg) {
                    // On failure only a toast appears; init does not run, so no tabs or pages are
                    // built.
                    Toast.makeText(AnswerMoreActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


}
