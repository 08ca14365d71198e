/*
 * Binds TaskMainActivity's view fields to the views of its layout through ButterKnife's Utils
 * helpers, and routes taps on eleven of those views to target.onViewClicked. The constructor finds
 * each view by id, casts it to the field's type and stores it on the activity; each view that gets
 * a click listener is also kept in a private field here. unbind reverses this: it clears the
 * activity's fields, then removes every stored listener, and it may be called only once per
 * binding.
 */
package com.company.goabroadpro.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.company.goabroadpro.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaskMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private TaskMainActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can detach the listener
   * after the activity's own field has been cleared.
   */
  private View taskmainNoticeView;
  private View taskmainIntroductionView;
  private View taskpeopleIntroductionView;
  private View gonghuiView;
  private View newsView;
  private View shopingmallView;
  private View gotaskView;
  private View newtaskView;
  private View hottaskView;
  private View maptzView;
  private View myDetailView;

  @UiThread
  public TaskMainActivity_ViewBinding(TaskMainActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMainActivity_ViewBinding(final TaskMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or when the view is not of
    // the given class. The quoted text is used only in that exception's message.
    target.taskmainTitle = Utils.findRequiredViewAsType(source, R.id.taskmain_title, "field 'taskmainTitle'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    // Clickable views are first looked up as a plain View and then cast. The same object is stored
    // on the target, kept here for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.taskmain_notice, "field 'taskmainNotice' and method 'onViewClicked'");
    target.taskmainNotice = Utils.castView(view, R.id.taskmain_notice, "field 'taskmainNotice'", RelativeLayout.class);
    taskmainNoticeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after a previous one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the tapped view, so the activity has to
        // tell taps apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskmain_introduction, "field 'taskmainIntroduction' and method 'onViewClicked'");
    target.taskmainIntroduction = Utils.castView(view, R.id.taskmain_introduction, "field 'taskmainIntroduction'", RelativeLayout.class);
    taskmainIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskpeople_introduction, "field 'taskpeopleIntroduction' and method 'onViewClicked'");
    target.taskpeopleIntroduction = Utils.castView(view, R.id.taskpeople_introduction, "field 'taskpeopleIntroduction'", RelativeLayout.class);
    taskpeopleIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gonghui, "field 'gonghui' and method 'onViewClicked'");
    target.gonghui = Utils.castView(view, R.id.gonghui, "field 'gonghui'", RelativeLayout.class);
    gonghuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onViewClicked'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", RelativeLayout.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopingmall, "field 'shopingmall' and method 'onViewClicked'");
    target.shopingmall = Utils.castView(view, R.id.shopingmall, "field 'shopingmall'", RelativeLayout.class);
    shopingmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label TextViews such as gotaskName get no listener; only the gotask container is made
    // clickable.
    target.gotaskName = Utils.findRequiredViewAsType(source, R.id.gotask_name, "field 'gotaskName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotask, "field 'gotask' and method 'onViewClicked'");
    target.gotask = Utils.castView(view, R.id.gotask, "field 'gotask'", RelativeLayout.class);
    gotaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newtaskName = Utils.findRequiredViewAsType(source, R.id.newtask_name, "field 'newtaskName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newtask, "field 'newtask' and method 'onViewClicked'");
    target.newtask = Utils.castView(view, R.id.newtask, "field 'newtask'", RelativeLayout.class);
    newtaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hottaskName = Utils.findRequiredViewAsType(source, R.id.hottask_name, "field 'hottaskName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hottask, "field 'hottask' and method 'onViewClicked'");
    target.hottask = Utils.castView(view, R.id.hottask, "field 'hottask'", RelativeLayout.class);
    hottaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskmainVpager = Utils.findRequiredViewAsType(source, R.id.taskmain_vpager, "field 'taskmainVpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.maptz, "field 'maptz' and method 'onViewClicked'");
    // maptz is stored as a plain View with no cast, so any view type at that id is accepted.
    target.maptz = view;
    maptzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskmainLabourUnion = Utils.findRequiredViewAsType(source, R.id.taskmain_labourUnion, "field 'taskmainLabourUnion'", RelativeLayout.class);
    target.tasktab = Utils.findRequiredViewAsType(source, R.id.tasktab, "field 'tasktab'", LinearLayout.class);
    target.myImg = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'myImg'", SimpleDraweeView.class);
    target.myImggh = Utils.findRequiredViewAsType(source, R.id.my_imggh, "field 'myImggh'", TextView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_detail, "field 'myDetail' and method 'onViewClicked'");
    target.myDetail = Utils.castView(view, R.id.my_detail, "field 'myDetail'", TextView.class);
    myDetailView = view;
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
    TaskMainActivity target = this.target;
    // A second call throws here rather than later failing on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before anything else, so the check above fails on any later
    // call.
    this.target = null;

    // Clearing the fields means the activity no longer holds references to its views.
    target.taskmainTitle = null;
    target.mapview = null;
    target.taskmainNotice = null;
    target.taskmainIntroduction = null;
    target.taskpeopleIntroduction = null;
    target.gonghui = null;
    target.news = null;
    target.shopingmall = null;
    target.gotaskName = null;
    target.gotask = null;
    target.newtaskName = null;
    target.newtask = null;
    target.hottaskName = null;
    target.hottask = null;
    target.taskmainVpager = null;
    target.maptz = null;
    target.taskmainLabourUnion = null;
    target.tasktab = null;
    target.myImg = null;
    target.myImggh = null;
    target.myName = null;
    target.myDetail = null;

    // Each anonymous listener captured target, so removing it also stops the views from referring
    // back to the activity.
    taskmainNoticeView.setOnClickListener(null);
    taskmainNoticeView = null;
    taskmainIntroductionView.setOnClickListener(null);
    taskmainIntroductionView = null;
    taskpeopleIntroductionView.setOnClickListener(null);
    taskpeopleIntroductionView = null;
    gonghuiView.setOnClickListener(null);
    gonghuiView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    shopingmallView.setOnClickListener(null);
    shopingmallView = null;
    gotaskView.setOnClickListener(null);
    gotaskView = null;
    newtaskView.setOnClickListener(null);
    newtaskView = null;
    hottaskView.setOnClickListener(null);
    hottaskView = null;
    maptzView.setOnClickListener(null);
    maptzView = null;
    myDetailView.setOnClickListener(null);
    myDetailView = null;
  }
}
