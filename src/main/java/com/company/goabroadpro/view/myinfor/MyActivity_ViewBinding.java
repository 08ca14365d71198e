/*
 * Connects MyActivity's annotated fields to views in its layout and wires clicks on the eight
 * clickable ids to its onViewClicked, following the pattern ButterKnife uses. The constructor
 * finds each view under the source view, casts it to the field's type and stores it on the target.
 * Each clickable view is also kept in a field of this class so that unbind can detach its
 * listener. unbind may run only once: it clears the target's fields and the listeners, and a
 * second call throws.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private MyActivity target;

  /**
   * These views are held only so that unbind can remove their click listeners; the target's own
   * fields are nulled separately.
   */
  private View backView;
  private View detailedView;
  private View recordView;
  private View shopView;
  private View orderView;
  private View locationView;
  private View setuView;
  private View messageNotificationView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; call
    // it after setContentView, or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout that lacks any of these ids stops binding at that point.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout, and the description string appears in
    // the error if the type differs.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // been posted, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so the combined find-and-cast helper is enough and
    // no view needs to be stored for unbind.
    target.myImg = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'myImg'", SimpleDraweeView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myNub = Utils.findRequiredViewAsType(source, R.id.my_nub, "field 'myNub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detailed, "field 'detailed' and method 'onViewClicked'");
    target.detailed = Utils.castView(view, R.id.detailed, "field 'detailed'", TextView.class);
    detailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'onViewClicked'");
    target.shop = Utils.castView(view, R.id.shop, "field 'shop'", RelativeLayout.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "field 'order' and method 'onViewClicked'");
    target.order = Utils.castView(view, R.id.order, "field 'order'", RelativeLayout.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", RelativeLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setu, "field 'setu' and method 'onViewClicked'");
    target.setu = Utils.castView(view, R.id.setu, "field 'setu'", RelativeLayout.class);
    setuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_notification, "field 'messageNotification' and method 'onViewClicked'");
    target.messageNotification = Utils.castView(view, R.id.message_notification, "field 'messageNotification'", RelativeLayout.class);
    messageNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my is bound last and takes no click, so no listener for it is set here or removed in unbind.
    target.my = Utils.findRequiredViewAsType(source, R.id.my, "field 'my'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    // A second call to unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.back = null;
    target.myImg = null;
    target.myName = null;
    target.myNub = null;
    target.detailed = null;
    target.record = null;
    target.shop = null;
    target.order = null;
    target.location = null;
    target.setu = null;
    target.messageNotification = null;
    target.my = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target.
    backView.setOnClickListener(null);
    backView = null;
    detailedView.setOnClickListener(null);
    detailedView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    setuView.setOnClickListener(null);
    setuView = null;
    messageNotificationView.setOnClickListener(null);
    messageNotificationView = null;
  }
}
