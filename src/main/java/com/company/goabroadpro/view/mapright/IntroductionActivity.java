/*
 * Shows either a fixed introduction text from resources or a task's name and details fetched from
 * TaskServer, chosen by the "data" extra. In the task case a placeholder heading shows first. The
 * task name replaces it when the response arrives.
 */
package com.company.goabroadpro.view.mapright;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.TaskMainRecyBean;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.TitleBarView;

/**
 * 介绍: "data" 2 is the app's introduction, 4 the introduction of the task "taskid".
 */
public class IntroductionActivity extends BaseActivity {
    private TextView title;
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        title = (TextView) findViewById(R.id.toptxt);
        content = (TextView) findViewById(R.id.intro_content);
        ((TitleBarView) findViewById(R.id.title_bar)).setActivity(this);
        // Any value other than 4, including a missing extra (which defaults to 0), falls through
        // to the app introduction. For example, data 4 with taskid 12 requests task 12.
        if (getIntent().getIntExtra("data", 0) == 4) {
            title.setText("任务介绍");
            // A missing taskid becomes 0 and is still sent.
            getTaskDetail(getIntent().getIntExtra("taskid", 0));
        } else {
            title.setText("关于我们");
            content.setText(R.string.app_introduction);
        }
    }

    private void getTaskDetail(int taskid) {
        // Offline, nothing is requested: the body stays empty under the placeholder heading.
        if (NetUtil.getConnectedInfor(this)) {
            TaskServer.getTaskDetail(taskid, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    // The reply is parsed as one TaskMainRecyBean. Its name replaces the heading
                    // and its details fill the body.
                    TaskMainRecyBean task = GsonUtils.fromJson(result, TaskMainRecyBean.class);
                    title.setText(task.getTaskcName());
                    content.setText(task.getTaskcDetails());
                }

                @Override
                public void onFault(String errorMsg) {
                    // On failure only a toast shows, and the placeholder heading and empty body
                    // remain.
                    Toast.makeText(IntroductionActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }
}
