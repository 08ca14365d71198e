/*
 * Binds IntegralMallListActivity's four view fields to views found by id in its layout and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. No click
 * listeners are attached, so unbind only nulls the fields.
 */
package com.company.goabroadpro.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;
import com.company.goabroadpro.view.TitleBarView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class IntegralMallListActivity_ViewBinding implements Unbinder {
  private IntegralMallListActivity target;

  @UiThread
  public IntegralMallListActivity_ViewBinding(IntegralMallListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallListActivity_ViewBinding(IntegralMallListActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another class raises an exception naming
    // the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.noInfor = Utils.findRequiredViewAsType(source, R.id.no_infor, "field 'noInfor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallListActivity target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tablayout = null;
    target.recyclerView = null;
    target.noInfor = null;
  }
}
