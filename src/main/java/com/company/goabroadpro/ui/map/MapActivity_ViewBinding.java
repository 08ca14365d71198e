/*
 * Looks up the map screen's views in a layout tree, stores them in MapActivity's fields, and sends
 * clicks on seven of them to target.onViewClicked. The constructor throws if any required id is
 * absent from the tree, so the layout and this binder must list the same ids. The seven clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind then clears both the activity fields and the listeners, and it can run only once per
 * binding.
 */
package com.company.goabroadpro.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.company.goabroadpro.R;

/**
 * Holds the activity and the clickable views between construction and unbind.
 */
public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, which makes it the marker that the
   * bindings are still live.
   */
  private MapActivity target;
  /**
   * Each view field here keeps one clickable view so unbind can remove its listener. In
   * declaration order they hold back, ranking, achievement, reward, introductions, answerTi and
   * task.
   */
  private View view2131296377;
  private View view2131296775;
  private View view2131296298;
  private View view2131296791;
  private View view2131296597;
  private View view2131296359;
  private View view2131296892;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Searches the whole window's decor view, so any id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source. The description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296377 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so onViewClicked must tell the buttons apart
        // by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // taskName, top and mapview get no listener, so no view field is kept for them and unbind only
    // nulls them.
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ranking, "field 'ranking' and method 'onViewClicked'");
    target.ranking = Utils.castView(view, R.id.ranking, "field 'ranking'", LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievement, "field 'achievement' and method 'onViewClicked'");
    target.achievement = Utils.castView(view, R.id.achievement, "field 'achievement'", LinearLayout.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onViewClicked'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", LinearLayout.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introductions, "field 'introductions' and method 'onViewClicked'");
    target.introductions = Utils.castView(view, R.id.introductions, "field 'introductions'", LinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_ti, "field 'answerTi' and method 'onViewClicked'");
    target.answerTi = Utils.castView(view, R.id.answer_ti, "field 'answerTi'", LinearLayout.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task, "field 'task' and method 'onViewClicked'");
    target.task = Utils.castView(view, R.id.task, "field 'task'", LinearLayout.class);
    view2131296892 = view;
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
    MapActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references so the views are not held after unbinding.
    target.back = null;
    target.taskName = null;
    target.top = null;
    target.mapview = null;
    target.ranking = null;
    target.achievement = null;
    target.reward = null;
    target.introductions = null;
    target.answerTi = null;
    target.task = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
