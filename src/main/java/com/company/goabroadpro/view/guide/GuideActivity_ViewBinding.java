/*
 * ButterKnife binding for GuideActivity: it stores the pager, the dot row and the button in the
 * activity's fields and routes button clicks to onViewClicked. unbind clears those fields and
 * removes the click listener.
 */
package com.company.goabroadpro.view.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view2131296559;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so views can only be found after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.answerViewpager = Utils.findRequiredViewAsType(source, R.id.answer_viewpager, "field 'answerViewpager'", ViewPager.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gettask, "field 'gettask' and method 'onViewClicked'");
    target.gettask = Utils.castView(view, R.id.gettask, "field 'gettask'", TextView.class);
    // The button view is kept separately so its listener can be removed in unbind even after the
    // activity's field is nulled.
    view2131296559 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerViewpager = null;
    target.mainLinear = null;
    target.gettask = null;

    view2131296559.setOnClickListener(null);
    view2131296559 = null;
  }
}
