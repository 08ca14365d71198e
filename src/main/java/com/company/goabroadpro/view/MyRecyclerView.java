package com.company.goabroadpro.view;

import android.content.Context;
import android.util.AttributeSet;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * A SuperRecyclerView as tall as all its rows, to sit inside a scrolling page.
 */
public class MyRecyclerView extends SuperRecyclerView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
