/*
 * Connects JournalismActivity's annotated fields to the views of its layout and sends clicks on
 * five of them to onViewClicked. The constructor looks up every view under a root, the window's
 * decor view by default. unbind() later drops those references and listeners, and it can run only
 * once per binding.
 */
package com.company.goabroadpro.view.journalism;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;
import com.company.goabroadpro.utils.ExpandTextView;
import com.company.goabroadpro.utils.WrapContentHeightViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

public class JournalismActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which marks the binding as cleared.
     */
    private JournalismActivity target;
    /**
     * Each of the five clickable views is kept in its own field so that unbind() can remove its
     * listener.
     */
    private View view2131296686;
    private View view2131296687;
    private View view2131296571;
    private View view2131296572;
    private View view2131296377;

    @UiThread
    public JournalismActivity_ViewBinding(JournalismActivity target) {
        // With no explicit root, lookups search the whole window, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JournalismActivity_ViewBinding(final JournalismActivity target, View source) {
        this.target = target;
        // A required lookup throws if the id is missing or the view has a different type, so a
        // layout change fails here instead of as a later null.
        target.journalismViewpager = Utils.findRequiredViewAsType(source, R.id.journalism_viewpager, "field 'journalismViewpager'", WrapContentHeightViewPager.class);
        target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment_1, "field 'fragment1'", TextView.class);
        target.fragmentView1 = Utils.findRequiredView(source, R.id.fragment_view_1, "field 'fragmentView1'");
        // The view serves both a field and a click method; castView checks its type after the
        // plain lookup.
        View view3 = Utils.findRequiredView(source, R.id.motion_fragment_1, "field 'motionFragment1' and method 'onViewClicked'");
        target.motionFragment1 = Utils.castView(view3, R.id.motion_fragment_1, "field 'motionFragment1'", RelativeLayout.class);
        this.view2131296686 = view3;
        // The debouncing listener drops further clicks until its re-enable, posted after the first
        // click, has run, so a quick double tap reaches onViewClicked once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.fragment2 = Utils.findRequiredViewAsType(source, R.id.fragment_2, "field 'fragment2'", TextView.class);
        target.fragmentView2 = Utils.findRequiredView(source, R.id.fragment_view_2, "field 'fragmentView2'");
        View view4 = Utils.findRequiredView(source, R.id.motion_fragment_2, "field 'motionFragment2' and method 'onViewClicked'");
        target.motionFragment2 = Utils.castView(view4, R.id.motion_fragment_2, "field 'motionFragment2'", RelativeLayout.class);
        this.view2131296687 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.jourTxt = Utils.findRequiredViewAsType(source, R.id.jour_txt, "field 'jourTxt'", ExpandTextView.class);
        View view5 = Utils.findRequiredView(source, R.id.hide_treasure, "field 'hideTreasure' and method 'onViewClicked'");
        target.hideTreasure = Utils.castView(view5, R.id.hide_treasure, "field 'hideTreasure'", RelativeLayout.class);
        this.view2131296571 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.hide_treasure_answer, "field 'hideTreasureAnswer' and method 'onViewClicked'");
        target.hideTreasureAnswer = Utils.castView(view6, R.id.hide_treasure_answer, "field 'hideTreasureAnswer'", RelativeLayout.class);
        this.view2131296572 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.journalismImg = Utils.findRequiredViewAsType(source, R.id.journalism_img, "field 'journalismImg'", SimpleDraweeView.class);
        View view7 = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view7, R.id.back, "field 'back'", RelativeLayout.class);
        this.view2131296377 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.guomenName = Utils.findRequiredViewAsType(source, R.id.guomen_name, "field 'guomenName'", TextView.class);
        // refreshLayout is not bound here; initEvent() finds it with findViewById.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @CallSuper
    public void unbind() {
        JournalismActivity target = this.target;
        // Clearing target first makes a second call to unbind() fall through to the exception.
        if (target != null) {
            this.target = null;
            target.journalismViewpager = null;
            target.fragment1 = null;
            target.fragmentView1 = null;
            target.motionFragment1 = null;
            target.fragment2 = null;
            target.fragmentView2 = null;
            target.motionFragment2 = null;
            target.jourTxt = null;
            target.hideTreasure = null;
            target.hideTreasureAnswer = null;
            target.journalismImg = null;
            target.back = null;
            target.guomenName = null;
            target.nestedScrollView = null;
            // Removing the listeners drops the anonymous classes that capture the activity, so
            // these views no longer keep it reachable.
            this.view2131296686.setOnClickListener(null);
            this.view2131296686 = null;
            this.view2131296687.setOnClickListener(null);
            this.view2131296687 = null;
            this.view2131296571.setOnClickListener(null);
            this.view2131296571 = null;
            this.view2131296572.setOnClickListener(null);
            this.view2131296572 = null;
            this.view2131296377.setOnClickListener(null);
            this.view2131296377 = null;
            return;
        }
        // Reached only when unbind() runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
