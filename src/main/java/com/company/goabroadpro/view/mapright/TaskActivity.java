/*
 * Menu of four route lists. Each row opens TaskListDetailActivity with a string index and the
 * stored user id, and the back row closes the screen. ButterKnife binds the rows in onCreate and
 * routes all five clicks to onViewClicked.
 */
package com.company.goabroadpro.view.mapright;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.utils.SpUtils;

/**
 * 我的路线: in progress, to claim, finished and ended routes, each listed by TaskListDetailActivity.
 */
public class TaskActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.task_go)
    RelativeLayout taskGo;
    @BindView(R.id.task_wait)
    RelativeLayout taskWait;
    @BindView(R.id.task_over)
    RelativeLayout taskOver;
    @BindView(R.id.task_overdue)
    RelativeLayout taskOverdue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        // Must come after setContentView, so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Mapping: task_go gives "1", task_wait "2", task_over "3", task_overdue "4". The index is put
     * as a String, so the receiver has to read it with getStringExtra.
     */
    @OnClick({R.id.back, R.id.task_go, R.id.task_wait, R.id.task_over, R.id.task_overdue})
    public void onViewClicked(View view) {
        String index;
        switch (view.getId()) {
            case R.id.task_go:
                index = "1";
                break;
            case R.id.task_wait:
                index = "2";
                break;
            case R.id.task_over:
                index = "3";
                break;
            case R.id.task_overdue:
                index = "4";
                break;
            // Only back reaches default, because the click list holds just these five ids; it
            // finishes and returns before any intent is built.
            default:
                finish();
                return;
        }
        Intent intent = new Intent(this, TaskListDetailActivity.class);
        intent.putExtra("index", index);
        // "id" is an int parsed from the userId string stored in SpUtils.
        intent.putExtra("id", Integer.parseInt(SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "")));
        startActivity(intent);
    }
}
