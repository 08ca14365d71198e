/*
 * Shows the identity layout and nothing more; it has no views bound and no click handling.
 */
package com.company.goabroadpro.view.guide;

import android.os.Bundle;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;

/**
 * 选择身份
 */

public class IdentityActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
    }
}
