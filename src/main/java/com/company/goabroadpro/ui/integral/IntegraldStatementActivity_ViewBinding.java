/*
 * Binds the activity's view fields to the views found by id, wires the time label's click to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one takes any root view. Each required lookup throws when
 * the id is missing or the view has the wrong type.
 */
package com.company.goabroadpro.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;
import com.company.goabroadpro.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class IntegraldStatementActivity_ViewBinding implements Unbinder {
  private IntegraldStatementActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View tvTimeStatusView;

  @UiThread
  public IntegraldStatementActivity_ViewBinding(IntegraldStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegraldStatementActivity_ViewBinding(final IntegraldStatementActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_status, "field 'tvTimeStatus' and method 'onViewClicked'");
    target.tvTimeStatus = Utils.castView(view, R.id.tv_time_status, "field 'tvTimeStatus'", TextView.class);
    tvTimeStatusView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfor = Utils.findRequiredViewAsType(source, R.id.no_infor, "field 'noInfor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraldStatementActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTimeStatus = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noInfor = null;

    tvTimeStatusView.setOnClickListener(null);
    tvTimeStatusView = null;
  }
}
