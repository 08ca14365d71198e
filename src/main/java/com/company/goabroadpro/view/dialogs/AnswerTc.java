/*
 * Two-button confirmation dialog built from layout dialog_answer, with one message and the text of
 * each button. The public constructor fills in the quit-quiz message and the continue and quit
 * labels. The package-level constructor takes all three strings, so a subclass in this package can
 * reuse the layout and wiring with its own text. onCreate inflates the layout, makes the window
 * background transparent and binds each button to one listener method.
 */
package com.company.goabroadpro.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.company.goabroadpro.R;

//退出答题dialog
public class AnswerTc extends Dialog {
    private final String message;
    private final String cancelText;
    private final String okText;
    private final ICustomDialogEventListener mCustomDialogEventListener;

    /**
     * Neither button dismisses the dialog: the listener decides (cancel: customDialogEvent, confirm:
     * submitOk).
     */
    public AnswerTc(Context context, int resId, ICustomDialogEventListener mCustomDialogEventListener) {
        this(context, resId, "确定退出答题吗？已答的题目会保存", "继续答题", "退出", mCustomDialogEventListener);
    }

    /**
     * Package-private, so only this package can pass custom texts. The listener is stored as given
     * and is called on every tap, so it must not be null by the time a button is pressed.
     */
    AnswerTc(Context context, int resId, String message, String cancelText, String okText,
             ICustomDialogEventListener mCustomDialogEventListener) {
        super(context, resId);
        this.message = message;
        this.cancelText = cancelText;
        this.okText = okText;
        this.mCustomDialogEventListener = mCustomDialogEventListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer);
        // A ColorDrawable of colour 0 is fully transparent, so only the layout's own background
        // shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        TextView cancel = (TextView) findViewById(R.id.dialog_cancel);
        TextView ok = (TextView) findViewById(R.id.dialog_ok);
        cancel.setText(cancelText);
        ok.setText(okText);
        // Cancel maps to customDialogEvent and ok maps to submitOk.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialogEventListener.customDialogEvent();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialogEventListener.submitOk();
            }
        });
    }

    /**
     * Implemented by the screen that shows the dialog; each method runs on the UI thread from a
     * button click.
     */
    public interface ICustomDialogEventListener {
        void customDialogEvent();

        void submitOk();
    }
}
