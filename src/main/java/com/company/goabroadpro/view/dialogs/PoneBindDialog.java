/*
 * Shows a phone-binding dialog where the user enters an 11-digit number, asks for an SMS code, and
 * submits the number and a 6-digit code through LoginBefore together with the nickname, openID and
 * avatar URL saved in SpUtils. The shared time field drives both the guard on the send link and
 * the handler countdown that a successful send starts. A successful login writes the returned
 * account fields to SpUtils, reports userId and login status to ResultCallBack, finishes
 * LoginActivity.loginActivity and dismisses; dismiss also drains the handler.
 */
package com.company.goabroadpro.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.ui.login.AgreementActivity;
import com.company.goabroadpro.ui.login.LoginActivity;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;

import org.json.JSONException;
import org.json.JSONObject;

public class PoneBindDialog extends Dialog {
    /**
     * Seconds left on the resend countdown, where 120 means idle; the send link only acts while it
     * holds exactly 120, so taps during a running countdown do nothing.
     */
    int time = 120;

    private Context context;
    /**
     * Receives userId and login status after a successful login, before the login screen is
     * finished.
     */
    ResultCallBack callBack;

    public PoneBindDialog(Context context, ResultCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }
    private CheckBox checkBox;
    private boolean agreeCheck;
    private TextView tvSendSms, tv_agreement2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.layout_bind_phonenum, null);
        setContentView(view);
        tv_agreement2 = (TextView) findViewById(R.id.tv_agreement2);
        setListenUserXY();
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);

        LoginActivity.showDialogs = false;

        EditText etPhone = (EditText) view.findViewById(R.id.et_phone);
        Button btnSubmit = (Button) view.findViewById(R.id.btn_login);
        EditText etSmsCode = (EditText) view.findViewById(R.id.et_sms_code);
        checkBox = (CheckBox) view.findViewById(R.id.checkbox_phone);
        // The agreement checkbox starts from the saved wx_agreement flag, false when it was never
        // saved, so consent given once carries over to later dialogs.
        agreeCheck = SpUtils.getInstance(context).getBool("wx_agreement", false);
        checkBox.setChecked(agreeCheck);
        isCheckBox();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes at exactly 11 characters; the button stays clickable
                // either way, and login repeats the length check.
                if (s.length() == 11) {
                    btnSubmit.setBackground(context.getResources().getDrawable(R.drawable.btn_login_green));
                } else {
                    btnSubmit.setBackground(context.getResources().getDrawable(R.drawable.btn_login_gray));
                }
            }
        });
        tvSendSms = (TextView) view.findViewById(R.id.tv_send_sms);
        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time == 120) {
                    sendSms(etPhone.getText().toString().trim());
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is read from the checkbox at tap time, not from the saved flag.
                if (checkBox.isChecked()) {
                    login(checkBox.isChecked(),etPhone.getText().toString().trim(), etSmsCode.getText().toString().trim());
                } else {
                    Toast.makeText(context, "请先同意用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each click writes the new checked state to wx_agreement, so the next dialog opens with the
     * same state.
     */
    private void isCheckBox () {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.getInstance(context).saveBool("wx_agreement", checkBox.isChecked());
                checkBox.setChecked(checkBox.isChecked());
            }
        });
    }

    private void setListenUserXY() {
        tv_agreement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgreementActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Lengths are checked locally before any network call: for example a 10-digit number or a
     * 5-character code shows a toast and returns without sending a request.
     */
    public void login(boolean agreeCheck, String telephone, String code) {
        if (telephone.length() != 11) {
            Toast.makeText(context, "请输入11位正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (code.length() != 6) {
            Toast.makeText(context, "请输入6位正确的验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request carries the nickname, openID and headImgUrl saved earlier in SpUtils under
        // the application context, and sends an empty string for any of them that was never saved.
        LoginBefore.loginPhone(telephone, SpUtils.getInstance(AbroadApplication.mApp).getString("nickname", ""), SpUtils.getInstance(AbroadApplication.mApp).getString("openID", ""), SpUtils.getInstance(AbroadApplication.mApp).getString("headImgUrl", ""), code, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String integral
                            = jsonObject.optString("integral");
                    String telephone
                            = jsonObject.optString("telephone");
                    String userId
                            = jsonObject.optString("userId");
                    String wxOpenId
                            = jsonObject.optString("wxOpenId");
                    String wxPic
                            = jsonObject.optString("wxPic");
                    String ginStatus
                            = jsonObject.optString("loginStatus");
                    // The server's loginStatus is saved under the key ginStatus, and wxOpenId and
                    // wxPic replace the openID and headImgUrl values that were just sent.
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("ginStatus", ginStatus);
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("integral", integral);
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("telephone", telephone);
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("userId", userId);
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("openID", wxOpenId);
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("headImgUrl", wxPic);

                    // Order matters: the caller gets the result first, then the login activity
                    // closes, then dismiss stops the countdown. A response that is not valid JSON
                    // throws while being parsed, before anything is saved, so nothing is stored
                    // and the dialog stays open.
                    callBack.onResult(userId, ginStatus);
                    LoginActivity.loginActivity.finish();
                    PoneBindDialog.this.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Prefixing an empty string turns a null errorMsg into the text null rather than
                // passing null to the toast.
                Toast.makeText(context, "" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    public void sendSms(String phone) {
        // An empty number and a number of the wrong length are rejected separately, each with its
        // own toast, and neither sends a request.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.length() != 11) {
            Toast.makeText(context, "请输入11位正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginBefore.sendMsg(phone, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                // This starts the countdown with the message code 120, unless the dialog was
                // dismissed (and its handler dropped) while the request ran.
                if (handler != null) {
                    handler.sendEmptyMessage(time);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure time stays at 120, so the link can be used again right away.
                Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
            }
        }));

    }


    // Counts down the resend timer once per second, using the message code as the remaining seconds
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace: a send posts 120, and this tick shows 已发送(120); then --time sets the field to
            // 119 and posts 119 one second later, and this repeats until 0 arrives.
            time = msg.what;
            tvSendSms.setText("已发送(" + time + ")");
            tvSendSms.setTextColor(context.getResources().getColor(R.color.gray));
            tvSendSms.setClickable(false);
            // At 0 the link is restored and time goes back to 120, which reopens the guard in the
            // send listener; no further message is posted, so the loop ends.
            if (time == 0) {
                tvSendSms.setText("获取验证码");
                tvSendSms.setTextColor(context.getResources().getColor(R.color.text_red));
                tvSendSms.setClickable(true);
                time = 120;
            }else {
                sendEmptyMessageDelayed(--time, 1000);
            }
        }
    };

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            // Passing null removes every queued tick for this handler, so no countdown message
            // reaches the views after dismissal.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    /**
     * Implemented by the caller to receive the bound account's userId and the saved login status.
     */
    public interface ResultCallBack{
        void onResult(String userId, String ginStatus);
    }
}
