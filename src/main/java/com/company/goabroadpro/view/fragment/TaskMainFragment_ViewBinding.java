/*
 * Binds TaskMainFragment's RecyclerView field to the taskmain_rec view on construction and nulls
 * it on unbind.
 */
package com.company.goabroadpro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class TaskMainFragment_ViewBinding implements Unbinder {
  private TaskMainFragment target;

  @UiThread
  public TaskMainFragment_ViewBinding(TaskMainFragment target, View source) {
    this.target = target;

    target.taskmainRec = Utils.findRequiredViewAsType(source, R.id.taskmain_rec, "field 'taskmainRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMainFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskmainRec = null;
  }
}
