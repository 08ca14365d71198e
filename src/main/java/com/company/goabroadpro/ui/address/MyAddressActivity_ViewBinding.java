/*
 * Connects MyAddressActivity's annotated fields to views found in its layout and routes clicks on
 * back and message_notification to onViewClicked. The one-argument constructor looks the views up
 * under the window's decor view. unbind clears the fields and click listeners, and it can run only
 * once.
 */
package com.company.goabroadpro.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View backView;
  private View messageNotificationView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_notification, "field 'messageNotification' and method 'onViewClicked'");
    target.messageNotification = Utils.castView(view, R.id.message_notification, "field 'messageNotification'", RelativeLayout.class);
    messageNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noInfor = Utils.findRequiredViewAsType(source, R.id.no_infor, "field 'noInfor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second call throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.messageNotification = null;
    target.noInfor = null;

    backView.setOnClickListener(null);
    backView = null;
    messageNotificationView.setOnClickListener(null);
    messageNotificationView = null;
  }
}
