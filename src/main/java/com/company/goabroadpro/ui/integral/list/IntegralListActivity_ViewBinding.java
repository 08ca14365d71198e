/*
 * Connects IntegralListActivity's annotated view fields and its three click targets to the layout,
 * and undoes that connection. The constructor looks up six views by id and type and stores them in
 * the activity's fields. It then finds tv_integral_detail, tv_integral_rule and rl_more, which
 * have no fields, and gives each a DebouncingOnClickListener that forwards to onViewClicked. Those
 * three views are kept in fields so unbind can clear their listeners.
 */
package com.company.goabroadpro.ui.integral.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;
import com.company.goabroadpro.view.MyRecyclerView;
import com.company.goabroadpro.view.TitleBarView;

public class IntegralListActivity_ViewBinding implements Unbinder {
  private IntegralListActivity target;

  /**
   * tv_integral_detail, held only so unbind can clear its listener.
   */
  private View view2131296977;

  /**
   * tv_integral_rule, held only for listener removal.
   */
  private View view2131296978;

  /**
   * rl_more, held only for listener removal.
   */
  private View view2131296804;

  @UiThread
  public IntegralListActivity_ViewBinding(IntegralListActivity target) {
    // Without an explicit root, every id is searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralListActivity_ViewBinding(final IntegralListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tvMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more_text, "field 'tvMoreText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.noInfor = Utils.findRequiredViewAsType(source, R.id.no_infor, "field 'noInfor'", RelativeLayout.class);
    // These ids serve only a click handler, so they are found without a cast; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "method 'onViewClicked'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_rule, "method 'onViewClicked'");
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    view2131296804 = view;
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
    IntegralListActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvJifen = null;
    target.tablayout = null;
    target.tvMoreText = null;
    target.recyclerView = null;
    target.noInfor = null;

    // Listeners are cleared after the fields, so later taps no longer reach onViewClicked.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
