/*
 * ButterKnife binding for VideoFragment: the constructor looks up the list, the full-screen
 * container and the placeholder in the given root view and stores them in the fragment's fields,
 * and unbind sets them back to null.
 */
package com.company.goabroadpro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type.
    target.listItemRecycler = Utils.findRequiredViewAsType(source, R.id.list_item_recycler, "field 'listItemRecycler'", RecyclerView.class);
    target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'videoFullContainer'", FrameLayout.class);
    target.noInfor = Utils.findRequiredViewAsType(source, R.id.no_infor, "field 'noInfor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemRecycler = null;
    target.videoFullContainer = null;
    target.noInfor = null;
  }
}
