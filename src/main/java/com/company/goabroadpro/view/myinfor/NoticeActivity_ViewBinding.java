/*
 * Binds NoticeActivity's back row, list and empty placeholder from its layout and sends back
 * clicks to the no-argument onViewClicked. unbind clears these fields and the listener once, and
 * throws if it is called a second time.
 */
package com.company.goabroadpro.view.myinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View backView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Because the root is the decor view, this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
    // Only back takes clicks, so these two views are found and cast in one step and need no stored
    // view.
    target.noticeRecycle = Utils.findRequiredViewAsType(source, R.id.notice_recycle, "field 'noticeRecycle'", RecyclerView.class);
    target.noInfor = Utils.findRequiredViewAsType(source, R.id.no_infor, "field 'noInfor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Fails on a second unbind because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.noticeRecycle = null;
    target.noInfor = null;

    // backView is held only so that this listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
