/*
 * Shows a five-page introduction pager with one indicator dot per page, and on the last page a
 * button that opens JoinActivity. onCreate binds the views, init registers the page listener that
 * moves the highlighted dot, and addPage fills the pager and the dot row. The page listener relies
 * on addPage creating one dot per page in the same order.
 */
package com.company.goabroadpro.view.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.MyPagerAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {

    @BindView(R.id.answer_viewpager)
    ViewPager answerViewpager;
    @BindView(R.id.main_linear)
    LinearLayout mainLinear;
    @BindView(R.id.gettask)
    TextView gettask;
    private MyPagerAdapter myPagerAdapter;
    private List<View> viewList = new ArrayList<>();
    /**
     * Index of the dot that is currently enabled (highlighted); starts at page 0.
     */
    private int mNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        init();
        addPage();
    }

    private void init() {

        answerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Disables the old dot and enables the new one, using the page index as the child
                // index in the dot row.
                mainLinear.getChildAt(mNum).setEnabled(false);
                mainLinear.getChildAt(position).setEnabled(true);
                mNum = position;
                // Index 4 is the last of the five pages, and only there is the button shown.
                if (position == 4) {
                    gettask.setVisibility(View.VISIBLE);
                } else {
                    gettask.setVisibility(View.GONE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void addPage() {
        // The adapter is set while viewList is still empty; the loop fills that same list and
        // notifyDataSetChanged then shows the pages.
        myPagerAdapter = new MyPagerAdapter(viewList);
        answerViewpager.setAdapter(myPagerAdapter);
        // Each pass adds one page and one dot, keeping page i and dot child i aligned.
        for (int i = 0; i < 5; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_guide, null);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            if (i == 0) {
                img.setImageResource(R.mipmap.guidea2);
            } else if (i == 1) {
                img.setImageResource(R.mipmap.guideb22);
            } else if (i == 2) {
                img.setImageResource(R.mipmap.guidec622);
            } else if (i == 3) {
                img.setImageResource(R.mipmap.guided622);
            } else {
                img.setImageResource(R.mipmap.guidee226);
            }
            //常规导航栏的dot设置
            View view_dot = new View(this);
            view_dot.setBackgroundResource(R.drawable.guidepoint);
            view_dot.setEnabled(false);
            // Dots are 30 by 30 pixels with a 20-pixel gap before every dot but the first.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            if (i != 0) {
                params.leftMargin = 20;
            }
            mainLinear.addView(view_dot, params);
            viewList.add(view);
        }
        myPagerAdapter.notifyDataSetChanged();
        answerViewpager.setCurrentItem(0, false);
        // mNum starts at 0, so the first dot is enabled directly to match page 0.
        mainLinear.getChildAt(0).setEnabled(true);

    }

    @OnClick(R.id.gettask)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gettask:
                startActivity(new Intent(this, JoinActivity.class));
                // The guide is finished so that going back from JoinActivity does not return to
                // it.
                finish();
                break;
        }
    }

    /**
     * 获取状态
     */
    private void getStatus() {
        // Needs a connection; it requests the status for id 145 and only logs the reply, and
        // failures are ignored.
        if (NetUtil.getConnectedInfor(this)) {
            MyServer.getStatus(145, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("获取个人最新用户数据-----------", result);
                }

                @Override
                public void onFault(String errorMsg) {

                }
            }));
        }
    }
}
