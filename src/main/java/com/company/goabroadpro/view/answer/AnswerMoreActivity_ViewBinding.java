/*
 * Connects AnswerMoreActivity's annotated fields to its layout: the constructor finds the tab
 * RecyclerView, the back view and the ViewPager under a source root, failing if any is missing or
 * of the wrong type, and sends back clicks to onViewClicked. unbind later clears the three fields
 * and removes the listener.
 */
package com.company.goabroadpro.view.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class AnswerMoreActivity_ViewBinding implements Unbinder {
  private AnswerMoreActivity target;

  private View view2131296377;

  @UiThread
  public AnswerMoreActivity_ViewBinding(AnswerMoreActivity target) {
    // Searching the window's decor view means setContentView must already have run, as it does in
    // onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerMoreActivity_ViewBinding(final AnswerMoreActivity target, View source) {
    this.target = target;

    View view;
    target.answermoreRecy = Utils.findRequiredViewAsType(source, R.id.answermore_recy, "field 'answermoreRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.answermoreViewpager = Utils.findRequiredViewAsType(source, R.id.answermore_viewpager, "field 'answermoreViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerMoreActivity target = this.target;
    // A second unbind throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answermoreRecy = null;
    target.back = null;
    target.answermoreViewpager = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
