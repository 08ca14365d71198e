/*
 * Binds rewardRecy by id when constructed, throwing if the view is missing or is not a
 * RecyclerView. unbind nulls the target and the field, and a second unbind throws
 * IllegalStateException.
 */
package com.company.goabroadpro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  @UiThread
  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    target.rewardRecy = Utils.findRequiredViewAsType(source, R.id.reward_recy, "field 'rewardRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here marks the bindings as released before the field is nulled.
    this.target = null;

    target.rewardRecy = null;
  }
}
