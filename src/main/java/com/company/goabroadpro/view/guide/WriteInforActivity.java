/*
 * Collects a name, plus a school when JoinActivity.status is 1, and sends them with the stored
 * user id and that status to TaskServer.getCun. On success it saves "ginStatus" as "1" and opens
 * TaskMainActivity. It then finishes both the JoinActivity instance held in
 * JoinActivity.joinActivity and this screen, so back does not return to the guide flow.
 */
package com.company.goabroadpro.view.guide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.CunInforBean;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.TitleBarView;
import com.company.goabroadpro.view.task.TaskMainActivity;

/**
 * 填写信息: the details of the identity chosen in JoinActivity (a student also names the school); once
 * saved, the user goes on to the home screen.
 */
public class WriteInforActivity extends BaseActivity {
    private EditText etName;
    private EditText etSchool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writeinfor);
        etName = (EditText) findViewById(R.id.et_name);
        etSchool = (EditText) findViewById(R.id.et_school);
        // The school field is shown only for status 1, and submit applies the same status check,
        // so the two conditions must stay in step.
        etSchool.setVisibility(JoinActivity.status == 1 ? View.VISIBLE : View.GONE);
        ((TitleBarView) findViewById(R.id.title_bar)).setActivity(this);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String school = etSchool.getText().toString().trim();
        // Both inputs are trimmed first, so a name of only spaces counts as empty. For any status
        // other than 1, an empty school passes and is sent as an empty string.
        if (TextUtils.isEmpty(name) || (JoinActivity.status == 1 && TextUtils.isEmpty(school))) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // When NetUtil reports no connection, no request is made and this method adds no message
        // of its own.
        if (!NetUtil.getConnectedInfor(this)) {
            return;
        }
        CunInforBean cunInforBean = new CunInforBean();
        // The user id is kept as a string in SpUtils and is parsed to an int here.
        cunInforBean.setUserId(Integer.parseInt(SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "")));
        cunInforBean.setUserName(name);
        cunInforBean.setIsStudent(JoinActivity.status);
        cunInforBean.setSchool(school);
        TaskServer.getCun(cunInforBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Order matters: save the flag, start the home screen, then finish JoinActivity
                // and this activity, which leaves TaskMainActivity on top.
                SpUtils.getInstance(AbroadApplication.mApp).saveString("ginStatus", "1");
                startActivity(new Intent(WriteInforActivity.this, TaskMainActivity.class));
                JoinActivity.joinActivity.finish();
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure the screen stays open with the inputs intact, so the user can submit
                // again.
                Toast.makeText(WriteInforActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
