/*
 * Binds JournalismFragment's two annotated views by id in the constructor, failing if either is
 * missing or has the wrong type, and unbind clears them. unbind can run only once, since a second
 * call finds target null and throws IllegalStateException.
 */
package com.company.goabroadpro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class JournalismFragment_ViewBinding implements Unbinder {
  private JournalismFragment target;

  @UiThread
  public JournalismFragment_ViewBinding(JournalismFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is missing or
    // has the wrong type.
    target.journalismRecycler = Utils.findRequiredViewAsType(source, R.id.journalism_recycler, "field 'journalismRecycler'", RecyclerView.class);
    target.noInfor = Utils.findRequiredViewAsType(source, R.id.no_infor, "field 'noInfor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalismFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind throw.
    this.target = null;

    target.journalismRecycler = null;
    target.noInfor = null;
  }
}
