/*
 * STAND-IN for the NewbieGuide library (not served by any registry here). Only the members the app
 * calls: it lays each page's layout over the activity, once per label unless always shown.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/** A guide on screen: shows its pages one at a time over the activity's content, and removes itself. */
public class Controller {
    private final Activity activity;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener guideListener;
    private final OnPageChangedListener pageListener;
    private FrameLayout layer;
    private int current = -1;

    Controller(Activity activity, List<GuidePage> pages, OnGuideChangedListener guideListener,
               OnPageChangedListener pageListener) {
        this.activity = activity;
        this.pages = pages;
        this.guideListener = guideListener;
        this.pageListener = pageListener;
    }

    void show() {
        layer = new FrameLayout(activity);
        layer.setClickable(true);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (guideListener != null) {
            guideListener.onShowed(this);
        }
        showPage(0);
    }

    public void showPage(int position) {
        if (layer == null || position < 0 || position >= pages.size()) {
            return;
        }
        current = position;
        final GuidePage page = pages.get(position);
        layer.removeAllViews();
        // Only the background colour is painted here. The page's highlights are never drawn,
        // whereas the NewbieGuide library shows each highlighted view through the background in
        // its chosen shape.
        layer.setBackgroundColor(page.backgroundColor);
        layer.setOnClickListener(!page.everywhereCancelable ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current + 1 < pages.size()) {
                    showPage(current + 1);
                } else {
                    remove();
                }
            }
        });
        if (page.layoutRes != 0) {
            View view = LayoutInflater.from(activity).inflate(page.layoutRes, layer, false);
            layer.addView(view);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(view, this);
            }
        }
        if (pageListener != null) {
            pageListener.onPageChanged(position);
        }
    }

    public int getCurrentPage() {
        return current;
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (guideListener != null) {
            guideListener.onRemoved(this);
        }
    }
}
