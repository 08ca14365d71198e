/*
 * Shows the reward layout, links the title bar to this activity and places a RewardFragment in
 * reward_container.
 */
package com.company.goabroadpro.view.mapleft;

import android.os.Bundle;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.view.TitleBarView;
import com.company.goabroadpro.view.fragment.RewardFragment;

/**
 * 奖励: hosts the rewards grid.
 */
public class RewardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        ((TitleBarView) findViewById(R.id.title_bar)).setActivity(this);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.reward_container, new RewardFragment()).commit();
        }
    }
}
