/*
 * Uses ButterKnife to bind IntegralExchangeRecordActivity's title bar and SuperRecyclerView into
 * its fields, and clears them again in unbind(). The one-argument constructor looks the views up
 * under the window's decor view.
 */
package com.company.goabroadpro.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;
import com.company.goabroadpro.view.TitleBarView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds IntegralExchangeRecordActivity's title bar and list.
 */
public class IntegralExchangeRecordActivity_ViewBinding implements Unbinder {
  private IntegralExchangeRecordActivity target;

  @UiThread
  public IntegralExchangeRecordActivity_ViewBinding(IntegralExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeRecordActivity_ViewBinding(IntegralExchangeRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeRecordActivity target = this.target;
    // unbind() may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
