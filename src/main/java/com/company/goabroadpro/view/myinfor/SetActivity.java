/*
 * Settings menu with back, account security, logout and zgm rows. Logout stores empty values for
 * four preference keys, sets AbroadApplication.nub back to 1, finishes TaskMainActivity and
 * MyActivity through their static references, then opens LoginActivity and finishes itself. zgm
 * opens IntroductionActivity with an int extra named data set to 2.
 */
package com.company.goabroadpro.view.myinfor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.ui.login.LoginActivity;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.view.mapright.IntroductionActivity;
import com.company.goabroadpro.view.task.TaskMainActivity;

public class SetActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.security)
    RelativeLayout security;
    @BindView(R.id.tuic)
    TextView tuic;
    @BindView(R.id.zgm)
    RelativeLayout zgm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        init();

    }

    /**
     * Empty, so the screen does nothing beyond binding its views.
     */
    private void init() {
    }

    @OnClick({R.id.back, R.id.security, R.id.tuic,R.id.zgm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.security://账号与安全
                startActivity(new Intent(this,SecurityActivity.class));
                break;
            case R.id.tuic://退出登录
                // Empty strings replace the stored values; SecurityActivity reads an empty openID
                // as not bound, and MyActivity's parseInt needs a non-empty userId.
                SpUtils.getInstance(AbroadApplication.mApp).saveString("userId", "");
                SpUtils.getInstance(AbroadApplication.mApp).saveString("telephone", "");
                SpUtils.getInstance(AbroadApplication.mApp).saveString("openID", "");
                SpUtils.getInstance(AbroadApplication.mApp).saveString("ginStatus", "");
                AbroadApplication.nub = 1;
                // Relies on both static references having been set by those screens before logout
                // is tapped.
                TaskMainActivity.taskMainActivity.finish();
                MyActivity.myActivity.finish();
                // LoginActivity is started before this screen finishes, so a screen is still open
                // once the others close.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.zgm:
                Intent intent = new Intent(this, IntroductionActivity.class);
                // Passed as the int 2; IntroductionActivity reads its meaning.
                intent.putExtra("data", 2);
                startActivity(intent);
                break;
        }
    }
}
