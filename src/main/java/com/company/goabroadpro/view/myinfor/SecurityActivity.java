/*
 * Shows the account and security settings: the stored telephone number and a bind-status label,
 * both refreshed from shared preferences on every onResume. Tapping the security row opens
 * UpdataPhoneActivity. Tapping zgm starts the WxManager login only while the label shows the
 * not-bound text; otherwise it shows a toast.
 */
package com.company.goabroadpro.view.myinfor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.manager.WxManager;
import com.company.goabroadpro.utils.SpUtils;

public class SecurityActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.security)
    RelativeLayout security;
    @BindView(R.id.wxinfor)
    TextView wxinfor;
    @BindView(R.id.zgm)
    RelativeLayout zgm;


    /**
     * Obtained from getInstance and registered in init, before any click can call loginWx.
     */
    WxManager wxManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        wxManager = WxManager.getInstance();
        wxManager.registerWx();
    }

    @OnClick({R.id.back, R.id.security, R.id.zgm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.security://修改手机号编辑框
                startActivity(new Intent(SecurityActivity.this, UpdataPhoneActivity.class));
                break;
            case R.id.zgm://微信授权
                // The branch depends on the label text set in jiaz: an empty stored openID gives
                // 去绑定 and starts login, and any other value gives 已绑定 and only shows a toast.
                if (wxinfor.getText().equals("去绑定")){
                    // Sets the application-wide nub value to 2 before login starts; SetActivity
                    // sets it back to 1 on logout.
                    AbroadApplication.nub=2;
                    wxManager.loginWx();
                }else if (wxinfor.getText().equals("已绑定")){
                    Toast.makeText(this, "你已绑定微信", Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that coming back from the login or phone screens shows the newly
        // stored phone number and openID.
        jiaz();
    }

    private void jiaz() {
        String telephone = SpUtils.getInstance(AbroadApplication.mApp).getString("telephone", "");
        phone.setText(telephone);
        String openId = SpUtils.getInstance(AbroadApplication.mApp).getString("openID", "");
        System.out.println("微信opid------"+openId);
        // An empty openID counts as not bound, which is also the value SetActivity stores on
        // logout.
        if (openId.equals("")){
            wxinfor.setText("去绑定");
        }else {
            wxinfor.setText("已绑定");
        }
    }

}
