/*
 * Connects a TaskDetailActivity's back layout and three text views to its fields, and sends clicks
 * on back to the activity's no-argument onViewClicked. The constructor has to run after the
 * content view is set so the ids can be found. unbind reverses the binding once and throws if
 * called again.
 */
package com.company.goabroadpro.view.mapright;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  private View backView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because this activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    // The text views only get field assignments and no listener, so unbind has nothing to detach
    // for them.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", TextView.class);
    target.contentContent = Utils.findRequiredViewAsType(source, R.id.content_content, "field 'contentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleContent = null;
    target.contentTitle = null;
    target.contentContent = null;

    // Only back had a listener, so only its stored reference needs the listener removed.
    backView.setOnClickListener(null);
    backView = null;
  }
}
