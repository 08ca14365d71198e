/*
 * Binds AnswerOkActivity's six views from a source root and routes clicks from two of them, the
 * back view and the answerokback text, to one onViewClicked(View), which tells them apart by id.
 * The two clickable views are also kept in their own fields so unbind can detach their listeners
 * after nulling every activity field, and unbind may run only once.
 */
package com.company.goabroadpro.view.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.goabroadpro.R;

public class AnswerOkActivity_ViewBinding implements Unbinder {
  private AnswerOkActivity target;

  private View view2131296377;

  private View view2131296369;

  @UiThread
  public AnswerOkActivity_ViewBinding(AnswerOkActivity target) {
    // Uses the window's decor view as the root, so it works only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerOkActivity_ViewBinding(final AnswerOkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and each cast throws if the
    // view is not of the stated class, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerOktxt = Utils.findRequiredViewAsType(source, R.id.answer_oktxt, "field 'answerOktxt'", TextView.class);
    target.getJifen = Utils.findRequiredViewAsType(source, R.id.get_jifen, "field 'getJifen'", TextView.class);
    target.zql = Utils.findRequiredViewAsType(source, R.id.zql, "field 'zql'", TextView.class);
    target.dc = Utils.findRequiredViewAsType(source, R.id.dc, "field 'dc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answerokback, "field 'answerokback' and method 'onViewClicked'");
    target.answerokback = Utils.castView(view, R.id.answerokback, "field 'answerokback'", TextView.class);
    view2131296369 = view;
    // Both listeners are debouncing ones, so quick repeated taps on a back control are filtered
    // before reaching onViewClicked.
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
    AnswerOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.answerOktxt = null;
    target.getJifen = null;
    target.zql = null;
    target.dc = null;
    target.answerokback = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
