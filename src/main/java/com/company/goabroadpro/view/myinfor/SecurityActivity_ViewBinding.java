/*
 * Binds SecurityActivity's five fields to its layout and sends clicks on back, security and zgm to
 * its single onViewClicked(View). The three clickable views are also held here for unbind, which
 * nulls the target's fields, detaches the listeners and throws if it is called again.
 */
package com.company.goabroadpro.view.myinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View backView;
  private View securityView;
  private View zgmView;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Lookups start from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on a row runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone and wxinfor take no clicks, so each is found and cast in a single call.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.security, "field 'security' and method 'onViewClicked'");
    target.security = Utils.castView(view, R.id.security, "field 'security'", RelativeLayout.class);
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zgm, "field 'zgm' and method 'onViewClicked'");
    target.zgm = Utils.castView(view, R.id.zgm, "field 'zgm'", RelativeLayout.class);
    zgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The zgm handler reads wxinfor, so the layout must contain this id or binding fails here.
    target.wxinfor = Utils.findRequiredViewAsType(source, R.id.wxinfor, "field 'wxinfor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityActivity target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.phone = null;
    target.security = null;
    target.zgm = null;
    target.wxinfor = null;

    // Each listener is removed so that the views no longer reference target through it.
    backView.setOnClickListener(null);
    backView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    zgmView.setOnClickListener(null);
    zgmView = null;
  }
}
