package com.company.goabroadpro.view.mapleft;

import android.os.Bundle;
import android.view.View;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;

/**
 * 成就
 */
public class AchievementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
