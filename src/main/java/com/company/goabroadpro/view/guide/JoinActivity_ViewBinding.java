/*
 * ButterKnife binding for JoinActivity: it stores the title, back, student and non-student views
 * in the activity's fields. Each of the three clickable views gets a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind clears the fields and removes those listeners.
 */
package com.company.goabroadpro.view.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class JoinActivity_ViewBinding implements Unbinder {
  private JoinActivity target;

  private View view2131296377;

  private View view2131296880;

  private View view2131296716;

  @UiThread
  public JoinActivity_ViewBinding(JoinActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActivity_ViewBinding(final JoinActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is stored in a separate field as well as on the activity, so unbind can
    // still reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title is only looked up; it has no click handler and no separate field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toptxt, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.student, "field 'student' and method 'onViewClicked'");
    target.student = Utils.castView(view, R.id.student, "field 'student'", RelativeLayout.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nostudent, "field 'nostudent' and method 'onViewClicked'");
    target.nostudent = Utils.castView(view, R.id.nostudent, "field 'nostudent'", RelativeLayout.class);
    view2131296716 = view;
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
    JoinActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.student = null;
    target.nostudent = null;

    // Removing each listener stops a view that outlives the binding from calling back into the
    // activity.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
