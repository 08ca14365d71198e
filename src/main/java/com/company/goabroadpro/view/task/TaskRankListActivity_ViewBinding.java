/*
 * Binds the views of the TaskRankListActivity layout to the activity's fields and sends clicks on
 * four containers to its onViewClicked, then undoes both in unbind. The one-argument constructor
 * delegates to the two-argument one, which looks up each id under the source view, casts it to the
 * expected type, and keeps the four clickable views in fields so unbind can later detach their
 * listeners. unbind may run only once per binding: a second call throws IllegalStateException.
 */
package com.company.goabroadpro.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class TaskRankListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null means unbind has already run.
   */
  private TaskRankListActivity target;

  /**
   * Each of the four view fields keeps one clickable view so unbind can remove the listener set
   * here.
   */
  private View view2131296377;

  private View view2131296565;

  private View view2131296708;

  private View view2131296576;

  @UiThread
  public TaskRankListActivity_ViewBinding(TaskRankListActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskRankListActivity_ViewBinding(final TaskRankListActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is absent, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296377 = view;
    // All four listeners call the same onViewClicked, so the activity must tell the views apart by
    // id; the debouncing base drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one call; no listener is attached, so no view reference is kept for this
    // one.
    target.taskmainVpager = Utils.findRequiredViewAsType(source, R.id.taskmain_vpager, "field 'taskmainVpager'", ViewPager.class);
    target.gotaskName = Utils.findRequiredViewAsType(source, R.id.gotask_name, "field 'gotaskName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotask, "field 'gotask' and method 'onViewClicked'");
    target.gotask = Utils.castView(view, R.id.gotask, "field 'gotask'", RelativeLayout.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newtaskName = Utils.findRequiredViewAsType(source, R.id.newtask_name, "field 'newtaskName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newtask, "field 'newtask' and method 'onViewClicked'");
    target.newtask = Utils.castView(view, R.id.newtask, "field 'newtask'", RelativeLayout.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hottaskName = Utils.findRequiredViewAsType(source, R.id.hottask_name, "field 'hottaskName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hottask, "field 'hottask' and method 'onViewClicked'");
    target.hottask = Utils.castView(view, R.id.hottask, "field 'hottask'", RelativeLayout.class);
    view2131296576 = view;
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
    TaskRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches a repeated call.
    this.target = null;

    // Dropping the view references lets the activity's view tree be collected.
    target.back = null;
    target.taskmainVpager = null;
    target.gotaskName = null;
    target.gotask = null;
    target.newtaskName = null;
    target.newtask = null;
    target.hottaskName = null;
    target.hottask = null;

    // The listeners capture target, so they are removed as well as the references.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
