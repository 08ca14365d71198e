/*
 * Links a TaskListDetailActivity's back layout, route-name text view and RecyclerView to its
 * fields, and forwards back clicks to the activity's no-argument onViewClicked. The views are
 * searched under the window's decor view unless a source view is given. unbind clears everything
 * once and throws on a repeat call.
 */
package com.company.goabroadpro.view.mapright;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class TaskListDetailActivity_ViewBinding implements Unbinder {
  private TaskListDetailActivity target;

  private View backView;

  @UiThread
  public TaskListDetailActivity_ViewBinding(TaskListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListDetailActivity_ViewBinding(final TaskListDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list and heading are only assigned, so the activity's init can configure them as soon as
    // binding returns.
    target.taskmainRec = Utils.findRequiredViewAsType(source, R.id.taskmain_rec, "field 'taskmainRec'", RecyclerView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListDetailActivity target = this.target;
    // A second unbind fails here, before it reaches the backView reference that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.taskmainRec = null;
    target.taskName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
