/*
 * Checks the login screen, the SMS code flow and the WeChat entry screen against the server from
 * Host. A fresh LoginActivity is built before each test and destroyed after it. Phone tests type
 * into the fields, tap with Host.click and read the issued code through server().smsCode. WeChat
 * tests fake the SDK's answer by calling WXEntryActivity.onResp with a SendAuth.Resp.
 * LoginActivity.showDialogs and AbroadApplication.nub are static flags that some tests set first.
 * SpUtils holds what a login leaves behind, such as userId, openID, ginStatus and the agreement
 * flags, and the assertions read it there.
 */
package com.company.goabroadpro.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.view.dialogs.PoneBindDialog;
import com.company.goabroadpro.view.guide.GuideActivity;
import com.company.goabroadpro.view.task.TaskMainActivity;
import com.company.goabroadpro.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.company.goabroadpro.Host.await;
import static com.company.goabroadpro.Host.awaitToast;
import static com.company.goabroadpro.Host.click;
import static com.company.goabroadpro.Host.server;
import static com.company.goabroadpro.Host.serverDown;
import static com.company.goabroadpro.Host.serverUp;
import static com.company.goabroadpro.Host.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void start() throws Exception {
        // The reset comes before building the activity, so each test starts with the same users
        // and no issued codes.
        server().reset();
        // Each test starts with showDialogs false; tests that expect the bind dialog set it true
        // and cycle pause/resume.
        LoginActivity.showDialogs = false;
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    /** Stops the resend countdown, whose timer would otherwise tick into the next test. */
    @After
    public void stop() {
        controller.destroy();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void agree() {
        click(activity.findViewById(R.id.checkbox_phone));
    }

    private Intent nextStarted() {
        // The application's shadow records starts made by any component, including WXEntryActivity
        // and dialogs, not only this activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Sends a code to the phone and logs in with it. */
    private void loginWithCode(String phone) {
        type(R.id.et_phone, phone);
        click(activity.findViewById(R.id.tv_send_sms));
        // The code is read from the server only after the success toast, once it has been issued.
        awaitToast("发送成功");
        type(R.id.et_sms_code, server().smsCode(phone));
        click(activity.findViewById(R.id.btn_login));
        // The screen finishes itself once the login answer is handled, so this await marks the end
        // of the request.
        await(() -> activity.isFinishing());
    }

    @Test
    public void launcherShowsLoginForm() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first launcher match must be LoginActivity, the same query StartApp uses to pick its
        // screen.
        assertEquals(LoginActivity.class.getName(), launchers.get(0).activityInfo.name);
        assertNotNull(activity.findViewById(R.id.et_phone));
        assertNotNull(activity.findViewById(R.id.et_sms_code));
        assertEquals("登录", ((Button) activity.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void agreementIsKeptAndItsTextOpensTheAgreement() {
        agree();
        // The checkbox state is stored under "agreement", and a second LoginActivity reads it back
        // as checked.
        assertTrue(SpUtils.getInstance(AbroadApplication.mApp).getBool("agreement", false));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_phone)).isChecked());

        // tv_xy is the agreement text; its intent is replayed to check the agreement screen's
        // title.
        click(activity.findViewById(R.id.tv_xy));
        Intent started = nextStarted();
        assertEquals(AgreementActivity.class.getName(), started.getComponent().getClassName());
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, started).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.toptxt)).getText().toString().contains("用户协议"));
    }

    @Test
    public void loginAndWeChatLoginAreRefusedWithoutAgreement() {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_sms_code, "123456");
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Called directly with null for the view; without agreement the same toast is expected and
        // the screen stays open.
        activity.wxLogin(null);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void smsCodeNeedsAnElevenDigitPhone() {
        click(activity.findViewById(R.id.tv_send_sms));
        // An empty phone and a 7-digit one are refused before any request, so the server holds no
        // code for 1380000.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "1380000");
        click(activity.findViewById(R.id.tv_send_sms));
        assertEquals("请输入11位正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server().smsCode("1380000"));

        type(R.id.et_phone, "13900000009");
        click(activity.findViewById(R.id.tv_send_sms));
        awaitToast("发送成功");
        assertTrue(server().smsCode("13900000009").matches("\\d{6}"));
        // After a successful send, the send button switches to a countdown label; the @After
        // destroy stops that countdown.
        await(() -> ((TextView) activity.findViewById(R.id.tv_send_sms)).getText().toString().startsWith("已发送("));
    }

    @Test
    public void phoneLoginOfAKnownUserOpensTheHome() {
        agree();
        loginWithCode("13800000001");
        assertEquals(TaskMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        SpUtils sp = SpUtils.getInstance(AbroadApplication.mApp);
        assertEquals("1", sp.getString("userId", ""));
        assertEquals("o-wx-wang", sp.getString("openID", ""));
        assertEquals("1", sp.getString("ginStatus", ""));
    }

    @Test
    public void phoneLoginOfANewPhoneCreatesTheUserAndOpensTheGuide() {
        agree();
        loginWithCode("13900000001");
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        String userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        assertEquals("13900000001", server().user(Integer.parseInt(userId)).get("telephone").getAsString());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        agree();
        type(R.id.et_phone, "13800000001");
        type(R.id.et_sms_code, "12345");
        click(activity.findViewById(R.id.btn_login));
        // Five digits are refused on the device; six digits that do not match reach the server and
        // show its message.
        assertEquals("请输入6位正确的验证码", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tv_send_sms));
        awaitToast("发送成功");
        // Picks a six-digit code that differs from the issued one, e.g. 111111 when the server
        // issued 000000.
        String wrong = server().smsCode("13800000001").equals("000000") ? "111111" : "000000";
        type(R.id.et_sms_code, wrong);
        click(activity.findViewById(R.id.btn_login));
        awaitToast("验证码错误");
        assertFalse(activity.isFinishing());
    }

    /** What WeChat hands back after the user allowed the login. */
    private WXEntryActivity weChatAnswers(String code) {
        agree();
        activity.wxLogin(null);
        return entryAnswers(code);
    }

    /**
     * Feeds a fresh WXEntryActivity an ERR_OK answer with the given code, as the SDK would after
     * the user agreed. It skips wxLogin, so callers can start from the entry screen alone.
     */
    private static WXEntryActivity entryAnswers(String code) {
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).setup();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        controller.get().onResp(resp);
        return controller.get();
    }

    @Test
    public void aWeChatLoginThatFailsSaysSoAndClosesItsScreen() {
        AbroadApplication.nub = 1;
        WXEntryActivity noToken;
        // Only WX_API is silenced first and only BASE_URLe second, so each run fails a different
        // request. In both runs the entry screen toasts the failure and finishes, while
        // LoginActivity stays open.
        serverDown("WX_API");
        try {
            noToken = weChatAnswers("wx-code-wang");
        } finally {
            serverUp();
        }
        await(() -> noToken.isFinishing());
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        WXEntryActivity noLogin;
        serverDown("BASE_URLe");
        try {
            noLogin = entryAnswers("wx-code-wang");
            settle();
        } finally {
            serverUp();
        }
        await(() -> noLogin.isFinishing());
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void answersThatLandAfterTheirScreenClosedAreDropped() {
        LoginActivity.showDialogs = true;
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800000002");
        dialog.findViewById(R.id.tv_send_sms).performClick();
        // The bind dialog sends a code for another phone and is dismissed before the answer lands;
        // the success toast still shows and must not crash the app.
        dialog.dismiss();
        awaitToast("发送成功");

        agree();
        type(R.id.et_phone, "13800000001");
        type(R.id.et_sms_code, "000000");
        // The login request goes to the silent port and the activity is destroyed while it waits.
        // serverUp then fails the request, and settle lets that failure land on the dead screen.
        serverDown();
        try {
            activity.findViewById(R.id.btn_login).performClick();
            controller.pause().stop().destroy();
        } finally {
            serverUp();
        }
        settle();
        // A new controller replaces the destroyed one, so the @After destroy has a live activity
        // to end.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @Test
    public void weChatLoginOfABoundUserOpensTheHome() {
        AbroadApplication.nub = 1;
        WXEntryActivity entry = weChatAnswers("wx-code-wang");
        await(() -> entry.isFinishing());
        Intent home = shadowOf(entry).getNextStartedActivity();
        assertEquals(TaskMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", SpUtils.getInstance(AbroadApplication.mApp).getString("userId", ""));
        // A successful WeChat login also closes the login screen behind the entry screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeniedWeChatLoginClosesItsScreen() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A denied answer is handled at once, with no request, so no await is needed.
        entry.onResp(resp);
        assertEquals("登录被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatLoginWithoutAPhoneAsksToBindOneAndTheBindLogsIn() {
        AbroadApplication.nub = 1;
        WXEntryActivity entry = weChatAnswers("wx-code-zhao");
        await(() -> entry.isFinishing());
        // A WeChat user without a phone leaves showDialogs true, so the next resume of
        // LoginActivity shows PoneBindDialog.
        assertTrue(LoginActivity.showDialogs);

        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PoneBindDialog);
        CheckBox box = (CheckBox) dialog.findViewById(R.id.checkbox_phone);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900000002");
        // The bind is refused until the dialog's own box is ticked; that box stores its state
        // under wx_agreement, apart from the screen's agreement flag.
        click(dialog.findViewById(R.id.btn_login));
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        click(box);
        assertTrue(SpUtils.getInstance(AbroadApplication.mApp).getBool("wx_agreement", false));
        click(dialog.findViewById(R.id.tv_send_sms));
        awaitToast("发送成功");
        ((EditText) dialog.findViewById(R.id.et_sms_code)).setText(server().smsCode("13900000002"));
        click(dialog.findViewById(R.id.btn_login));
        // The dialog closes once the bind answer is handled. The new user then carries the WeChat
        // openId and is sent to the guide, like a new phone login.
        await(() -> !dialog.isShowing());

        String userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        assertEquals("o-wx-zhao", server().user(Integer.parseInt(userId)).get("wxOpenId").getAsString());
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
