/*
 * A ViewPager whose touch handling can be switched off. When disabled, swipes no longer turn
 * pages, but setCurrentItem still does.
 */
package com.company.goabroadpro.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off; setCurrentItem still turns the page.
 */
public class ViewPagerEx extends ViewPager {
    private boolean pagingEnabled = true;

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unhandled, so no drag starts.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // It also stops the pager from taking a gesture away from its pages, so taps still reach
        // them.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
