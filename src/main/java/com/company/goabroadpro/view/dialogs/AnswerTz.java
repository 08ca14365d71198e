/*
 * Dialog that only passes its context and theme resource to Dialog.
 */
package com.company.goabroadpro.view.dialogs;

import android.app.Dialog;
import android.content.Context;

//答题提示dialog
public class AnswerTz extends Dialog {
    public AnswerTz(Context context, int resId) {
        super(context, resId);
    }
}
