/*
 * Shows an exchange-success dialog whose single text control passes its tap to the caller's
 * ICustomDialogEventListener.Get. The dialog does not close itself on that tap; a tap outside or
 * the back key closes it.
 */
package com.company.goabroadpro.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.company.goabroadpro.R;

//兑换成功dialog
public class RewardOk extends Dialog {
    private Context context;
    private ICustomDialogEventListener mCustomDialogEventListener;
    private View view;

    public RewardOk(Context context, int resId, ICustomDialogEventListener mCustomDialogEventListener) {
        // resId picks the dialog theme supplied by the caller.
        super(context, resId);
        this.context = context;
        this.mCustomDialogEventListener = mCustomDialogEventListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(context, R.layout.dialog_rewardok, null);
        setContentView(view);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(true);
        TextView get = (TextView) view.findViewById(R.id.get);
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialogEventListener.Get();
            }
        });
    }

    public interface ICustomDialogEventListener {
        void Get();
    }
}
