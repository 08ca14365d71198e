package com.company.goabroadpro.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.toptxt)).setText("用户协议");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
