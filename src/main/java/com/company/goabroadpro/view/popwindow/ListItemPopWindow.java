/*
 * A modal ListPopupWindow that shows each string of the given list as one row inflated from
 * R.layout.item_text.
 */
package com.company.goabroadpro.view.popwindow;

import android.app.Activity;
import android.support.v7.widget.ListPopupWindow;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.company.goabroadpro.R;

import java.util.List;

public class ListItemPopWindow extends ListPopupWindow{
    private Activity activity;
    public ListItemPopWindow(Activity activity, List<String> items) {
        super(activity);
        this.activity = activity;
        setAdapter(new ArrayAdapter<>(activity, R.layout.item_text, items));
        // The default width is half the display width less 20 pixels; for example, a
        // 1080-pixel-wide display gives 520.
        setWidth(activity.getWindowManager().getDefaultDisplay().getWidth()/2-20);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setModal(true);
    }
    /**
     * Switches to content width. Call it after construction to replace the half-screen default.
     */
    public void setWidthPop() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
