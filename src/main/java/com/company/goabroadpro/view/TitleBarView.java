package com.company.goabroadpro.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.company.goabroadpro.R;

/**
 * A screen's title bar: the title given as android:text in the layout, and a back button that closes the
 * activity set through setActivity.
 */
public class TitleBarView extends FrameLayout {
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        ((TextView) findViewById(R.id.toptxt)).setText(a.getText(0));
        a.recycle();
    }

    public void setActivity(final Activity activity) {
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
