/*
 * Shows the user agreement page, whose content comes from its layout; the title bar's back button
 * finishes this activity.
 */
package com.company.goabroadpro.ui.login;

import android.os.Bundle;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.view.TitleBarView;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ((TitleBarView) findViewById(R.id.title_bar)).setActivity(this);
    }
}
