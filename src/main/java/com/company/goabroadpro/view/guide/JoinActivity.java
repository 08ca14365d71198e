/*
 * Lets the user choose an identity: student or not. The choice is written to the static status
 * field before WriteInforActivity opens, and back closes this screen. onCreate also stores this
 * instance in a static field.
 */
package com.company.goabroadpro.view.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;

/**
 * 选择身份页面
 */
public class JoinActivity extends BaseActivity {
    /**
     * 1 after choosing student, 0 after choosing the other option; it keeps the last value chosen
     * and defaults to 0.
     */
    public static int status;
    public static JoinActivity joinActivity;
    @BindView(R.id.toptxt)
    TextView tvTitle;
    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.student)
    RelativeLayout student;
    @BindView(R.id.nostudent)
    RelativeLayout nostudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
        ButterKnife.bind(this);
        setTitle();
        joinActivity=this;
    }

    private void setTitle() {
        tvTitle.setText("选择身份");
    }


    @OnClick({R.id.nostudent,R.id.student,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.student:
                status = 1;
                // This activity stays open, so going back from WriteInforActivity returns here.
                startActivity(new Intent(this, WriteInforActivity.class));

                break;
            case R.id.nostudent:
                status = 0;
                startActivity(new Intent(this, WriteInforActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
