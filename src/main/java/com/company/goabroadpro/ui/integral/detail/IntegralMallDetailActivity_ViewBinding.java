/*
 * Connects IntegralMallDetailActivity's annotated view fields and its click handler to views in
 * its layout, and undoes that connection. The constructor looks up each view by id in source,
 * checks its type and stores it in the activity's field. tv_address and btn_bottom also get a
 * DebouncingOnClickListener that forwards taps to onViewClicked. Those two views are kept in
 * fields so unbind can remove their listeners after clearing the activity's view fields.
 */
package com.company.goabroadpro.ui.integral.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;
import com.company.goabroadpro.view.TitleBarView;

public class IntegralMallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeated call.
   */
  private IntegralMallDetailActivity target;

  /**
   * Holds the tv_address view only so unbind can clear its listener.
   */
  private View view2131296954;

  /**
   * Holds the btn_bottom view only so unbind can clear its listener.
   */
  private View view2131296402;

  @UiThread
  public IntegralMallDetailActivity_ViewBinding(IntegralMallDetailActivity target) {
    // With only the activity given, its window's decor view becomes the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallDetailActivity_ViewBinding(final IntegralMallDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not the given class; the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'tvAddressTag'", TextView.class);
    // tv_address needs both a field and a click listener, so it is looked up once, then cast for
    // the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131296954 = view;
    // The tapped view is passed on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDetailTag = Utils.findRequiredViewAsType(source, R.id.tv_detail_tag, "field 'tvDetailTag'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNub = Utils.findRequiredViewAsType(source, R.id.tv_goods_nub, "field 'tvGoodsNub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.banner = null;
    target.tvGiftName = null;
    target.tvGoodsPrice = null;
    target.tvIntegral = null;
    target.tvAddressTag = null;
    target.tvAddress = null;
    target.tvFreight = null;
    target.tvDetailTag = null;
    target.tvDetailContent = null;
    target.btnBottom = null;
    target.tvGoodsNub = null;

    // Clearing the listeners stops later taps from calling into the activity after unbind.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
