package com.company.goabroadpro.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Common parent of the app's screens; each screen sets its own layout and binds its own views.
 */
public class BaseActivity extends AppCompatActivity {
}
