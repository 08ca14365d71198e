/*
 * Runs the phone-number login screen: it restores the saved agreement checkbox, binds its views
 * and hands user actions to a LoginPresenterImp that validates input and calls the server. The
 * presenter calls back through the LoginView methods. upsend starts a 120-second resend countdown
 * driven by a Timer, and toMain saves the user id and opens the next screen. The task field
 * doubles as the "countdown running" flag that blocks repeated SMS requests. The presenter is
 * attached in onCreate and detached in onDestroy, together with the timer, so late network replies
 * and ticks stop touching this screen.
 */
package com.company.goabroadpro.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.utils.MobileInfoUtils;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.view.dialogs.PoneBindDialog;
import com.company.goabroadpro.view.guide.GuideActivity;
import com.company.goabroadpro.view.task.TaskMainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.btn_login)
    Button btnLoginPhone;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;

    /**
     * Created and attached in onCreate and detached in onDestroy; every button action goes through
     * it.
     */
    LoginPresenterImp loginPersener;
    /**
     * Static flag read on each onResume; while it is true the phone-binding dialog is shown every
     * time the screen resumes.
     */
    public static boolean showDialogs;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static LoginActivity loginActivity;
    /**
     * Non-null only while a countdown is running; onViewClicked ignores the send-SMS tap until it
     * is cleared again.
     */
    private MyTimerTask task;
    private Timer timer;
    /**
     * Seconds left in the resend countdown, reset to 120 by upsend and decremented once per tick.
     */
    private int recLen = 120;
    private String ginStatus;
    private boolean agreement;
    private CheckBox checkboxPhone;
    private TextView tv_xy;
    /**
     * Created during construction on the main thread, so runnables posted through it run on the UI
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The stored choice is restored first so that the checkbox starts in the state the user
        // last left it.
        agreement = SpUtils.getInstance(getApplicationContext()).getBool("agreement", false);
        tv_xy = (TextView) findViewById(R.id.tv_xy);
        checkboxPhone = (CheckBox) findViewById(R.id.checkbox_phone);
        checkboxPhone.setChecked(agreement);
        setUserAgreement();
        // Must run before the text watcher below, since etPhone and btnLoginPhone stay null until
        // binding fills them.
        ButterKnife.bind(this);
        loginPersener = new LoginPresenterImp();
        loginPersener.attachView(this);
        loginActivity = this;

        //给输入电话框添加监听
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //在文本内容修改后，判断输入手机号位数；改变登录按钮的背景色
            @Override
            public void afterTextChanged(Editable s) {

                // Only a visual hint: 11 characters gives the green button and anything else gives
                // grey. Login still validates the length in the presenter.
                if (s.length() == 11) {
                    btnLoginPhone.setBackground(getResources().getDrawable(R.drawable.btn_login_green));
                } else {
                    btnLoginPhone.setBackground(getResources().getDrawable(R.drawable.btn_login_gray));
                }
            }
        });

    }

    /**
     * 用户协议
     */
    private void setUserAgreement() {
        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AgreementActivity.class);
                startActivity(intent);
            }
        });

        checkboxPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkboxPhone.setChecked(checkboxPhone.isChecked());
                // Persists the checkbox under "agreement", which onCreate reads back on the next
                // launch.
                SpUtils.getInstance(getApplicationContext()).saveBool("agreement", checkboxPhone.isChecked());
            }
        });
    }

    /**
     * 第一次进入该activity时，延迟3秒调用jumpStartInterface，并记录已执行过
     */
    private void startOpen() {
        final SharedPreferences userSettings = getSharedPreferences("starts", Context.MODE_PRIVATE);
        // Runs only while "startsopen" is missing or empty; after the 3000 ms delay it writes "0",
        // so later calls post nothing.
        if (userSettings.getString("startsopen", "").equals("")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new MobileInfoUtils().jumpStartInterface(LoginActivity.this);
                    SharedPreferences.Editor editor = userSettings.edit();
                    editor.putString("startsopen", "0");
                    editor.commit();
                }
            }, 3000);

        }
    }

    //显示绑定手机号的dialog，结果回调后进入主页
    private void showDialog() {
        PoneBindDialog poneBindDialog = new PoneBindDialog(LoginActivity.this, new PoneBindDialog.ResultCallBack() {
            @Override
            public void onResult(String userId, String ginStatus) {
                // The dialog's result takes the same path as a phone login, so saving the id and
                // choosing the next screen happen in one place.
                toMain(userId, ginStatus);
            }
        });

        poneBindDialog.show();
    }

    //微信登录
    public void wxLogin(View v) {
        // The checkbox state is passed along so the presenter can refuse the login when the
        // agreement is unchecked.
        loginPersener.loginWx(checkboxPhone.isChecked());
    }

    @OnClick({ R.id.btn_login, R.id.tv_send_sms })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_login:

                // The inputs are trimmed here, but all length and agreement checks happen in the
                // presenter.
                loginPersener.login(checkboxPhone.isChecked(), etPhone.getText().toString().trim(), etSmsCode.getText().toString().trim());
                break;
            case R.id.tv_send_sms:
                // While a countdown runs, task is non-null, so repeated taps send nothing.
                if (task == null) {
                    loginPersener.sendSms(etPhone.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void upsend() {
        // The timer of an earlier countdown is cancelled, so its thread does not stay alive.
        stoptimerr();
        // A new Timer is needed each time because stoptimerr cancels the old one, and a cancelled
        // java.util.Timer cannot schedule again.
        timer = new Timer();
        tvSendSms.setTextColor(getResources().getColor(R.color.gray));
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new MyTimerTask();
        recLen = 120;
        // With delay 0 and period 1000, the first tick shows "已发送(120)" at once. The 121st tick,
        // about 120 s later, sees 0 and ends the countdown.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the login status the presenter saved under "ginStatus" after a successful phone
        // login.
        ginStatus = SpUtils.getInstance(AbroadApplication.mApp).getString("ginStatus", "");

        if (showDialogs) {
            showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches views after destroy. Detaching makes the
        // presenter's late callbacks skip this activity.
        stoptimerr();
        loginPersener.detachView();
    }

    @Override
    public void showToast(String message) {
        // Concatenating with "" means a null message is shown as the text "null".
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void toMain(String userId, String ginStatus) {
        SharedPreferences loginUserId = getSharedPreferences("userida", Context.MODE_PRIVATE);
        SharedPreferences.Editor loginuserId = loginUserId.edit();
        loginuserId.putString("name", userId);
        // commit writes synchronously, so the id under "name" in "userida" is on disk before the
        // next activity starts.
        loginuserId.commit();//最后要提交否则下次检查不到该文件
        // Only "1" goes to TaskMainActivity; any other value, including an empty string, goes to
        // GuideActivity. Both branches finish so that Back does not return to login.
        if (ginStatus.equals("1")) {
            startActivity(new Intent(this, TaskMainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
    }

    @Override
    public void finishAc() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("登录页------"+requestCode + "," + resultCode);
    }

    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run executes on the Timer's background thread, so the view updates are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvSendSms.setText("已发送(" + recLen + ")");
                    // When it reaches 0, the text and colour are restored and task is cancelled
                    // and cleared, which allows sending again. recLen then ends at -1 until upsend
                    // resets it.
                    if (recLen == 0) {
                        tvSendSms.setText("获取验证码");
                        tvSendSms.setTextColor(getResources().getColor(R.color.text_red));
                        task.cancel();
                        task = null;
                    }
                    recLen--;
                }
            });
        }
    }

    /**
     * Cancels the task and the timer and nulls both; when nothing is running, the call does
     * nothing.
     */
    private void stoptimerr() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
