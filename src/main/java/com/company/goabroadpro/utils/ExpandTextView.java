/*
 * Collapsible text. setCloseText stores the full text and collapses it, and each tap toggles
 * expanded. Both paths then call show(), which measures the text with a StaticLayout before
 * choosing what to display. collapsedLines follows the setMaxLines override, while show() calls
 * super.setMaxLines so that its own changes leave that limit alone. Call initWidth before
 * setCloseText when the view has not been laid out yet.
 */
package com.company.goabroadpro.utils;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text shown in at most maxLines lines with "...展开" when it is longer; a tap shows it all with "收起",
 * and collapses it again.
 */
public class ExpandTextView extends TextView implements View.OnClickListener {
    private static final String EXPAND = "...展开";
    private static final String CLOSE = " 收起";
    private int initWidth;
    /**
     * Until setMaxLines is called, any text fits, so it is shown whole with no "展开".
     */
    private int collapsedLines = Integer.MAX_VALUE;
    private CharSequence fullText = "";
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** The width the text is laid out in before the view is measured. */
    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setCloseText(CharSequence text) {
        fullText = text == null ? "" : text;
        expanded = false;
        show();
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        show();
    }

    private void show() {
        StaticLayout layout = lines(fullText);
        // Text that fits in the limit gets no marker, whether or not the view is expanded.
        if (layout.getLineCount() <= collapsedLines) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(fullText);
            return;
        }
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(fullText + CLOSE);
            return;
        }
        int end = layout.getLineEnd(collapsedLines - 1);
        CharSequence shown = fullText.subSequence(0, end);
        while (end > 0 && lines(shown + EXPAND).getLineCount() > collapsedLines) {
            shown = fullText.subSequence(0, --end);
        }
        super.setMaxLines(collapsedLines);
        setText(shown + EXPAND);
    }

    private StaticLayout lines(CharSequence text) {
        // Before the view is measured getWidth() is 0, and subtracting padding can make this zero
        // or negative. Math.max keeps the layout width at least 1.
        int width = initWidth > 0 ? initWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        return new StaticLayout(text, getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
