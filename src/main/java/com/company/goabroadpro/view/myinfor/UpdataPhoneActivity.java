/*
 * Changes the user's phone in two steps. sendSms asks MyServer to text a code to the entered
 * number. update sends the stored user id, that number and the code to make the change. Both check
 * lengths locally before any network call and share one callback factory, listen. Its flag decides
 * whether a success also stores the number and closes the screen.
 */
package com.company.goabroadpro.view.myinfor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.TitleBarView;

/**
 * 修改手机号: a code is sent to the new phone, and the phone changes once the code is confirmed.
 */
public class UpdataPhoneActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etSmsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_phone);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etSmsCode = (EditText) findViewById(R.id.et_sms_code);
        ((TitleBarView) findViewById(R.id.title_bar)).setActivity(this);
        findViewById(R.id.tv_send_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Field text is read and trimmed at click time, not when the screen opens.
                sendSms(etPhone.getText().toString().trim());
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(etPhone.getText().toString().trim(), etSmsCode.getText().toString().trim());
            }
        });
    }

    private void sendSms(String phone) {
        // Only the length is checked: exactly 11 characters, digits or not. A 10-character entry
        // gets this toast and no request.
        if (phone.length() != 11) {
            showToast("请输入11位正确的手机号");
            return;
        }
        if (NetUtil.getConnectedInfor(this)) {
            // false means a sent code only shows the toast, and the screen stays open for entering
            // the code.
            MyServer.getSendMsgs(phone, listen("发送成功", false));
        }
    }

    private void update(final String phone, String code) {
        if (phone.length() != 11) {
            showToast("请输入11位正确的手机号");
            return;
        }
        // The code must be exactly 6 characters; it is checked after the phone, so a bad phone is
        // reported first.
        if (code.length() != 6) {
            showToast("请输入6位正确的验证码");
            return;
        }
        if (NetUtil.getConnectedInfor(this)) {
            // The user id is stored as a string and parsed to an int for the request.
            int userId = Integer.parseInt(SpUtils.getInstance(AbroadApplication.mApp).getString("userId", ""));
            MyServer.getUpdatePhone(userId, phone, code, listen("修改成功", true));
        }
    }

    /**
     * done is the toast text shown on success. changed set to true also stores the number under
     * "telephone" and finishes the activity.
     */
    private OnSuccessAndFaultSub listen(final String done, final boolean changed) {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                showToast(done);
                // Only update passes true.
                if (changed) {
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("telephone", etPhone.getText().toString().trim());
                    finish();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Failures of either request show the server's message, and the screen stays open.
                showToast(errorMsg);
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
