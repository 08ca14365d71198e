/*
 * Wires five RelativeLayouts from a TaskActivity window to that activity's fields and sends clicks
 * on each of them to the activity's single onViewClicked(View) handler. The two-argument
 * constructor looks up each view by resource id, casts it into the matching field, keeps its own
 * reference and attaches a DebouncingOnClickListener. unbind then nulls the activity fields and
 * detaches each listener. A binding can be cleared once: after that the null target makes any
 * further unbind call throw.
 */
package com.company.goabroadpro.view.mapright;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * These are this binding's own references to the clicked views, so unbind can remove their
   * listeners without reading the activity fields it has just set to null.
   */
  private View backView;
  private View taskGoView;
  private View taskWaitView;
  private View taskOverView;
  private View taskOverdueView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // The window's decor view is the search root, so each id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's one handler can tell the five
        // layouts apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_go, "field 'taskGo' and method 'onViewClicked'");
    target.taskGo = Utils.castView(view, R.id.task_go, "field 'taskGo'", RelativeLayout.class);
    taskGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_wait, "field 'taskWait' and method 'onViewClicked'");
    target.taskWait = Utils.castView(view, R.id.task_wait, "field 'taskWait'", RelativeLayout.class);
    taskWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_over, "field 'taskOver' and method 'onViewClicked'");
    target.taskOver = Utils.castView(view, R.id.task_over, "field 'taskOver'", RelativeLayout.class);
    taskOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_overdue, "field 'taskOverdue' and method 'onViewClicked'");
    target.taskOverdue = Utils.castView(view, R.id.task_overdue, "field 'taskOverdue'", RelativeLayout.class);
    taskOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.taskGo = null;
    target.taskWait = null;
    target.taskOver = null;
    target.taskOverdue = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer hold a path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    taskGoView.setOnClickListener(null);
    taskGoView = null;
    taskWaitView.setOnClickListener(null);
    taskWaitView = null;
    taskOverView.setOnClickListener(null);
    taskOverView = null;
    taskOverdueView.setOnClickListener(null);
    taskOverdueView = null;
  }
}
