/*
 * Binds TaskRankListFragment's RecyclerView field to the taskmain_rec view on construction and
 * nulls it on unbind.
 */
package com.company.goabroadpro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class TaskRankListFragment_ViewBinding implements Unbinder {
  private TaskRankListFragment target;

  @UiThread
  public TaskRankListFragment_ViewBinding(TaskRankListFragment target, View source) {
    this.target = target;

    target.taskmainRec = Utils.findRequiredViewAsType(source, R.id.taskmain_rec, "field 'taskmainRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRankListFragment target = this.target;
    // Unbinding twice throws because the first call clears target; nulling the field stops the
    // fragment from holding the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskmainRec = null;
  }
}
