/*
 * Shows one category of routes for a user in a RecyclerView, chosen by the "index" string extra:
 * "1" in progress, "2" waiting to be claimed, "3" completed, "4" ended. init reads the intent
 * extras and sets up the list, then getInfor sets the heading and calls the matching fetch method.
 * Each fetch runs only when a connection is available, and on success it parses the reply and
 * installs an adapter for that category. Failures show the error text as a toast. The first three
 * categories share the TaskMainRecyTwoBean reply shape, while the ended category arrives as a bare
 * JSON array of OverTaskBean.
 */
package com.company.goabroadpro.view.mapright;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.TaskMainAdapter;
import com.company.goabroadpro.adapter.TaskMainFiveAdapter;
import com.company.goabroadpro.adapter.TaskMainFourAdapter;
import com.company.goabroadpro.adapter.TaskMainThreeAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.OverTaskBean;
import com.company.goabroadpro.bean.TaskMainRecyTwoBean;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TaskListDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.task_name)
    TextView taskName;
    @BindView(R.id.taskmain_rec)
    RecyclerView taskmainRec;
    /**
     * User id from the "id" extra, 0 when absent, passed unchanged to every request.
     */
    private int userid;
    /**
     * Category key from the "index" extra, matched as a string rather than a number.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklistdetail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userid = getIntent().getIntExtra("id", 0);
        index = getIntent().getStringExtra("index");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        taskmainRec.setLayoutManager(linearLayoutManager);
        // The RecyclerView's own size won't change with its content, so adapter updates can skip a
        // full relayout. Nested scrolling is turned off so the list does not join nested scroll
        // dispatch with a scrolling parent.
        taskmainRec.setHasFixedSize(true);
        taskmainRec.setNestedScrollingEnabled(false);
        // getInfor depends on index, which must be read above before this call.
        getInfor();
    }

    private void getInfor() {
        // An index outside "1" to "4" matches no case: the heading is left as the layout set it
        // and nothing is fetched.
        switch (index) {
            case "1":
                taskName.setText("正在进行中的路线");
                getGoTask();
                break;
            case "2":
                taskName.setText("待领取的路线");
                getWaitTask();
                break;
            case "3":
                taskName.setText("已完成的路线");
                getOverTask();
                break;
            case "4":
                taskName.setText("已结束的路线");
                getOverdueTask();
                break;
        }
    }

    private void getGoTask() {
        if (NetUtil.getConnectedInfor(this)) {
            TaskServer.getGoTask(userid, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String se) {
                    Log.d("获取进行中任务信息网络数据------", se);
                    TaskMainRecyTwoBean taskMainRecyTwoBean = GsonUtils.fromJson(se, TaskMainRecyTwoBean.class);
                    // Each successful reply replaces the adapter outright; only one fetch runs per
                    // activity, so no earlier data is merged.
                    TaskMainAdapter adapter = new TaskMainAdapter(TaskListDetailActivity.this, taskMainRecyTwoBean.getList());
                    taskmainRec.setAdapter(adapter);

                }

                @Override
                public void onFault(String erro) {
                    Toast.makeText(TaskListDetailActivity.this, erro, Toast.LENGTH_SHORT).show();
                }
            }));

        }
    }

    private void getWaitTask() {
        if (NetUtil.getConnectedInfor(this)) {
            TaskServer.getWaitTask(userid, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String se) {
                    Log.d("获取待领取任务网络数据------", se);
                    TaskMainRecyTwoBean taskMainRecyTwoBean = GsonUtils.fromJson(se, TaskMainRecyTwoBean.class);
                    // The reply shape matches the in-progress list, but a different adapter
                    // presents the waiting routes.
                    TaskMainThreeAdapter adapter = new TaskMainThreeAdapter(TaskListDetailActivity.this, taskMainRecyTwoBean.getList());
                    taskmainRec.setAdapter(adapter);

                }

                @Override
                public void onFault(String erro) {
                    Toast.makeText(TaskListDetailActivity.this, erro, Toast.LENGTH_SHORT).show();
                }
            }));

        }
    }


    private void getOverTask() {
        if (NetUtil.getConnectedInfor(this)) {
            TaskServer.getOverTask(userid, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String se) {
                    Log.e("获取已完成务信息网络数据------", se);
                    TaskMainRecyTwoBean taskMainRecyTwoBean = GsonUtils.fromJson(se, TaskMainRecyTwoBean.class);
                    TaskMainFourAdapter adapter = new TaskMainFourAdapter(TaskListDetailActivity.this, taskMainRecyTwoBean.getList());
                    taskmainRec.setAdapter(adapter);

                }

                @Override
                public void onFault(String erro) {
                    Toast.makeText(TaskListDetailActivity.this, erro, Toast.LENGTH_SHORT).show();
                }
            }));

        }
    }

    //获取已结束的信息
    private void getOverdueTask() {
        if (NetUtil.getConnectedInfor(this)) {
            TaskServer.getOverdueTask2(userid, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String se) {
                    Log.e(userid + "获取已结束任务信息网络数据------", se);
                    // This reply is a top-level array rather than a TaskMainRecyTwoBean object, so
                    // it is read through a TypeToken to keep the element type.
                    Type type = new TypeToken<List<OverTaskBean>>() {
                    }.getType();
                    List<OverTaskBean> list = new Gson().fromJson(se, type);
                    TaskMainFiveAdapter adapter = new TaskMainFiveAdapter(TaskListDetailActivity.this, list);
                    taskmainRec.setAdapter(adapter);

                }

                @Override
                public void onFault(String erro) {
                    Toast.makeText(TaskListDetailActivity.this, erro, Toast.LENGTH_SHORT).show();
                }
            }));

        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
