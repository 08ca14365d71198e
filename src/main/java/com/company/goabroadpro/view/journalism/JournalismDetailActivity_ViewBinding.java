/*
 * Connects JournalismDetailActivity's fields to the views of its layout and routes clicks on seven
 * of them (back, img, follow, cang, share, zan and send) to that activity's single onViewClicked
 * method. The other views, such as the counters, the edit box and the list, are only looked up.
 * Lookups fail fast with an exception, and unbind() clears the fields and removes the listeners
 * once, throwing if it is called again.
 */
package com.company.goabroadpro.view.journalism;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class JournalismDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null to mark the binding as cleared.
     */
    private JournalismDetailActivity target;
    /**
     * Only the seven click-bound views are stored, so that unbind() can take their listeners off
     * again.
     */
    private View view2131296377;
    private View view2131296588;
    private View view2131296539;
    private View view2131296410;
    private View view2131296840;
    private View view2131297031;
    private View view2131296837;

    @UiThread
    public JournalismDetailActivity_ViewBinding(JournalismDetailActivity target) {
        // Without an explicit root, lookups search the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JournalismDetailActivity_ViewBinding(final JournalismDetailActivity target, View source) {
        this.target = target;
        // A lookup that fails throws partway through, which leaves the fields assigned before it
        // set and the later ones null.
        View view3 = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view3, R.id.back, "field 'back'", RelativeLayout.class);
        this.view2131296377 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        // img both displays a picture and takes clicks; castView throws if the layout declares a
        // different view type under this id.
        target.img = Utils.castView(view4, R.id.img, "field 'img'", SimpleDraweeView.class);
        this.view2131296588 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // name and time only display text, so they get neither a listener nor a stored field here.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
        target.follow = Utils.castView(view5, R.id.follow, "field 'follow'", TextView.class);
        this.view2131296539 = view5;
        // Each listener is debounced, so a rapid second tap before the re-enable runs is dropped
        // and onViewClicked sees one click.
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.cang, "field 'cang' and method 'onViewClicked'");
        // cang is a plain ImageView that takes clicks like the other six.
        target.cang = Utils.castView(view6, R.id.cang, "field 'cang'", ImageView.class);
        this.view2131296410 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The content and counter views are filled by the activity; the binding only looks them
        // up.
        target.journalismContent = Utils.findRequiredViewAsType(source, R.id.journalism_content, "field 'journalismContent'", TextView.class);
        target.shareNub = Utils.findRequiredViewAsType(source, R.id.share_nub, "field 'shareNub'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view7, R.id.share, "field 'share'", RelativeLayout.class);
        this.view2131296840 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.zanNub = Utils.findRequiredViewAsType(source, R.id.zan_nub, "field 'zanNub'", TextView.class);
        View view8 = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onViewClicked'");
        target.zan = Utils.castView(view8, R.id.zan, "field 'zan'", RelativeLayout.class);
        this.view2131297031 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // infor is looked up without a listener, unlike share and zan, so taps on it are not
        // routed to onViewClicked.
        target.inforNub = Utils.findRequiredViewAsType(source, R.id.infor_nub, "field 'inforNub'", TextView.class);
        target.infor = Utils.findRequiredViewAsType(source, R.id.infor, "field 'infor'", RelativeLayout.class);
        // Only send carries a listener; typing in edit triggers nothing through this binding.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.bott = Utils.findRequiredViewAsType(source, R.id.bott, "field 'bott'", RelativeLayout.class);
        View view9 = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view9, R.id.send, "field 'send'", TextView.class);
        this.view2131296837 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The comment list and the scroll container are looked up by type only, with no click
        // handling.
        target.journalismDetailRecy = Utils.findRequiredViewAsType(source, R.id.journalism_detail_recy, "field 'journalismDetailRecy'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        JournalismDetailActivity target = this.target;
        // Clearing target first is what makes a repeated call reach the exception at the end.
        if (target != null) {
            this.target = null;
            target.back = null;
            target.img = null;
            target.name = null;
            target.time = null;
            target.follow = null;
            target.cang = null;
            target.journalismContent = null;
            target.shareNub = null;
            target.share = null;
            target.zanNub = null;
            target.zan = null;
            target.inforNub = null;
            target.infor = null;
            target.edit = null;
            target.bott = null;
            target.send = null;
            target.journalismDetailRecy = null;
            target.nestedScrollView = null;
            target.all = null;
            // Listeners are removed after the fields are nulled, so the views stop holding the
            // activity through the anonymous listener classes.
            this.view2131296377.setOnClickListener(null);
            this.view2131296377 = null;
            this.view2131296588.setOnClickListener(null);
            this.view2131296588 = null;
            this.view2131296539.setOnClickListener(null);
            this.view2131296539 = null;
            this.view2131296410.setOnClickListener(null);
            this.view2131296410 = null;
            this.view2131296840.setOnClickListener(null);
            this.view2131296840 = null;
            this.view2131297031.setOnClickListener(null);
            this.view2131297031 = null;
            this.view2131296837.setOnClickListener(null);
            this.view2131296837 = null;
            return;
        }
        // Reached only when unbind() is called a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
