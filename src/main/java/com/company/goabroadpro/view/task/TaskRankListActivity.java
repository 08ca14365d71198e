/*
 * Shows three ranked task lists in a ViewPager under three tabs, and keeps the highlighted tab in
 * step with the visible page. Tapping a tab selects its page and repaints the tabs through
 * getchange; swiping does the same through the page change listener. Tapping the back view
 * finishes the activity.
 */
package com.company.goabroadpro.view.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.MyFragmentAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.view.fragment.TaskRankListFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskRankListActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they stay null until then.
     */
    @BindView(R.id.gotask)
    RelativeLayout gotask;
    @BindView(R.id.newtask)
    RelativeLayout newtask;
    @BindView(R.id.hottask)
    RelativeLayout hottask;
    @BindView(R.id.hottask_name)
    TextView hottaskName;
    @BindView(R.id.gotask_name)
    TextView gotaskName;
    @BindView(R.id.newtask_name)
    TextView newtaskName;
    @BindView(R.id.taskmain_vpager)
    ViewPager taskmainVpager;
    @BindView(R.id.back)
    RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskranklist);
        // bind must follow setContentView, because it looks the ids up in the layout that was just
        // set.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment gets its page number in the "data" argument, counting from 1: page 0 gets
        // 1, page 1 gets 2, and page 2 gets 3.
        for (int i = 0; i < 3; i++) {
            TaskRankListFragment homeFragment = new TaskRankListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data", i + 1);
            homeFragment.setArguments(bundle);
            fragments.add(homeFragment);
        }
        MyFragmentAdapter frVpager = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        taskmainVpager.setAdapter(frVpager);
        // With three pages, a limit of 2 keeps every page loaded from any position; for example,
        // from page 0 both page 1 and page 2 stay alive.
        taskmainVpager.setOffscreenPageLimit(2);
        // This runs before the listener is added, and page 0 is already current, so getchange is
        // not called at start. The first tab's look comes from the layout.
        taskmainVpager.setCurrentItem(0);
        taskmainVpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                Log.d("viewpager下标数据----------", arg0+"");
                taskmainVpager.setCurrentItem(arg0);
                // An index outside 0 to 2 matches no case and leaves the tabs unchanged.
                switch (arg0) {
                    case 0:
                        getchange(0);
                        break;
                    case 1:
                        getchange(1);
                        break;
                    case 2:
                        getchange(2);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Highlights tab r with white text and the taskmaintabz background, and resets the other two
     * tabs to tasktabtxt text with no background. The index order is gotask 0, newtask 1, hottask
     * 2.
     */
    private void getchange(int r) {
        switch (r) {
            case 0:
                gotaskName.setTextColor(getResources().getColor(R.color.white));
                newtaskName.setTextColor(getResources().getColor(R.color.tasktabtxt));
                hottaskName.setTextColor(getResources().getColor(R.color.tasktabtxt));
                gotask.setBackground(getResources().getDrawable(R.drawable.taskmaintabz));
                newtask.setBackground(null);
                hottask.setBackground(null);
                break;
            case 1:
                gotaskName.setTextColor(getResources().getColor(R.color.tasktabtxt));
                newtaskName.setTextColor(getResources().getColor(R.color.white));
                hottaskName.setTextColor(getResources().getColor(R.color.tasktabtxt));
                gotask.setBackground(null);
                newtask.setBackground(getResources().getDrawable(R.drawable.taskmaintabz));
                hottask.setBackground(null);
                break;
            case 2:
                gotaskName.setTextColor(getResources().getColor(R.color.tasktabtxt));
                newtaskName.setTextColor(getResources().getColor(R.color.tasktabtxt));
                hottaskName.setTextColor(getResources().getColor(R.color.white));
                gotask.setBackground(null);
                newtask.setBackground(null);
                hottask.setBackground(getResources().getDrawable(R.drawable.taskmaintabz));
                break;
        }
    }

    @OnClick({R.id.gotask, R.id.hottask, R.id.newtask,R.id.back})
    public void onViewClicked(View view) {
        // Tab ids map to pages gotask 0, newtask 1 and hottask 2, matching getchange. When the
        // page actually changes, onPageSelected repaints the tabs a second time with the same
        // index.
        switch (view.getId()) {
            case R.id.gotask:
                getchange(0);
                taskmainVpager.setCurrentItem(0);
                break;
            case R.id.hottask:
                getchange(2);
                taskmainVpager.setCurrentItem(2);
                break;
            case R.id.newtask:
                getchange(1);
                taskmainVpager.setCurrentItem(1);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

}
