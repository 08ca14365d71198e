/*
 * Shows the achievement layout and links the title bar to this activity; it loads no data.
 */
package com.company.goabroadpro.view.mapleft;

import android.os.Bundle;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.view.TitleBarView;

/**
 * 成就
 */
public class AchievementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        ((TitleBarView) findViewById(R.id.title_bar)).setActivity(this);
    }
}
