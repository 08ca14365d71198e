package com.company.goabroadpro.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list layout whose own vertical scrolling can be switched off (its parent scrolls instead).
 */
public class MyGridLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public MyGridLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
