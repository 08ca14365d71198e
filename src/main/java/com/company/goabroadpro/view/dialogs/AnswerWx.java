package com.company.goabroadpro.view.dialogs;

import android.content.Context;

//绑定微信dialog: cancel leaves the quiz, confirm goes to bind WeChat
public class AnswerWx extends AnswerTc {
    public AnswerWx(Context context, int resId, ICustomDialogEventListener mCustomDialogEventListener) {
        super(context, resId, "用户未绑定微信，不可参与答题活动", "取消", "去绑定", mCustomDialogEventListener);
    }
}
