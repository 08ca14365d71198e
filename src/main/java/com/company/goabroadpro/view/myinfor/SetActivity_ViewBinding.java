/*
 * Connects four views of a SetActivity to its fields and click handler, and undoes that on unbind.
 * The one-argument constructor searches the activity's decor view; the two-argument one searches
 * any given root. Each view is looked up as required, cast to its field type, kept in a private
 * field and given a debouncing listener that calls target.onViewClicked. unbind clears the fields
 * and listeners once; a second call throws.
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

/**
 * Binds SetActivity's fields and sends back, security, tuic and zgm clicks to onViewClicked.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SetActivity target;

  /**
   * The views are kept here so unbind can still remove their listeners after the target's fields
   * are nulled.
   */
  private View backView;
  private View securityView;
  private View tuicView;
  private View zgmView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the source hierarchy.
    // castView throws likewise if the view does not have the field's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security, "field 'security' and method 'onViewClicked'");
    target.security = Utils.castView(view, R.id.security, "field 'security'", RelativeLayout.class);
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuic, "field 'tuic' and method 'onViewClicked'");
    // tuic is cast to TextView rather than RelativeLayout, so its view in the layout must be a
    // TextView or a subclass of it.
    target.tuic = Utils.castView(view, R.id.tuic, "field 'tuic'", TextView.class);
    tuicView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call fails the check above.
    this.target = null;

    target.back = null;
    target.security = null;
    target.tuic = null;
    target.zgm = null;

    // Removing the listeners drops the views' references to the target, which each listener holds.
    backView.setOnClickListener(null);
    backView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    tuicView.setOnClickListener(null);
    tuicView = null;
    zgmView.setOnClickListener(null);
    zgmView = null;
  }
}
