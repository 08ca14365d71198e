/*
 * Shows the name and description of one task, chosen by an integer id passed in the launching
 * intent. onCreate binds the views, reads the id and, when a connection is available, requests all
 * task lists for that id. The reply is a JSON object keyed by the strings "0", "1" and "2", each
 * holding a list of Task. The first task of the first non-empty list, checked in the order "1",
 * "0", "2", fills the title bar, heading and body text, and an error reply is shown as a toast.
 */
package com.company.goabroadpro.view.mapright;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.Task;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.content_title)
    TextView contentTitle;
    @BindView(R.id.content_content)
    TextView contentContent;
    /**
     * Task id from the "task" extra, -1 when the extra is missing, and it is still sent to the
     * server as the string "-1".
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetail);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("task", -1);
        getTaskInfor();
    }


    private void getTaskInfor() {
        // With no connection nothing is requested and the three text views keep whatever the
        // layout gives them.
        if (NetUtil.getConnectedInfor(this)) {
            LoginBefore.getTaskAlls(id + "", new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String se) {
                    Log.d("任务详情网络数据--------------", se);
                    // A TypeToken is needed because a plain class literal loses the Map and List
                    // type arguments to erasure, and Gson would then build generic maps instead of
                    // Task objects.
                    Type type = new TypeToken<Map<String, List<Task>>>() {
                    }.getType();
                    Map<String, List<Task>> da = new Gson().fromJson(se, type);
                    if (da != null) {
                        List<Task> taskOne = da.get("0");
                        List<Task> taskTwo = da.get("1");
                        List<Task> taskThree = da.get("2");
                        // Example of the priority: if "1" is empty and "0" holds two tasks, the
                        // first task of "0" is shown. If all three lists are empty, no view is
                        // changed.
                        if (taskTwo.size() != 0) {
                            titleContent.setText(taskTwo.get(0).getTaskName());
                            contentTitle.setText(taskTwo.get(0).getTaskName());
                            contentContent.setText(taskTwo.get(0).getTaskPre());
                        } else if (taskOne.size() != 0) {
                            titleContent.setText(taskOne.get(0).getTaskName());
                            contentTitle.setText(taskOne.get(0).getTaskName());
                            contentContent.setText(taskOne.get(0).getTaskPre());
                        } else if (taskThree.size() != 0) {
                            titleContent.setText(taskThree.get(0).getTaskName());
                            contentTitle.setText(taskThree.get(0).getTaskName());
                            contentContent.setText(taskThree.get(0).getTaskPre());
                        }

                    }
                }

                @Override
                public void onFault(String erro) {
                    Toast.makeText(TaskDetailActivity.this, erro, Toast.LENGTH_SHORT).show();
                }
            }));

        }


    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
