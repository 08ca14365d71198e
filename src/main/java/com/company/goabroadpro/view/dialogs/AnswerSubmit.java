/*
 * Dialog that only passes its context and theme resource on to Dialog.
 */
package com.company.goabroadpro.view.dialogs;

import android.app.Dialog;
import android.content.Context;

//提交答题dialog
public class AnswerSubmit extends Dialog {
    public AnswerSubmit(Context context, int resId) {
        super(context, resId);
    }
}
