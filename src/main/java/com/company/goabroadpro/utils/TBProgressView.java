/*
 * A rounded progress bar. It draws a grey track over the full width, then an amber fill whose
 * width is in proportion to progress.
 */
package com.company.goabroadpro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A task's progress bar: the done part (0-100 percent) over the track.
 */
public class TBProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public TBProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0. invalidate() then
        // redraws the bar.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives both bars round ends.
        float radius = getHeight() / 2f;
        paint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        // Example: a 200px-wide view at 40 gets a fill 80px wide.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), radius, radius, paint);
    }
}
