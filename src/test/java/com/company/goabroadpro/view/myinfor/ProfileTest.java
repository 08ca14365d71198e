/*
 * Robolectric tests for the profile area: the profile screen and where its rows lead, the
 * points-log notices, settings and logout, WeChat binding, changing the phone number, managing
 * addresses, and the update-download receiver. Each test first calls Host.login with a user number
 * and then builds the activities it needs with Robolectric.buildActivity. The results come from
 * the data that server() holds, so several checks are passed to await instead of being asserted at
 * once. Static fields such as AbroadApplication.nub and DownloadAppUtils.downloadUpdateApkId are
 * shared between tests, and the tests that change them set them back at the end.
 */
package com.company.goabroadpro.view.myinfor;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.ui.address.AddAddressActivity;
import com.company.goabroadpro.ui.address.MyAddressActivity;
import com.company.goabroadpro.ui.integral.IntegraldStatementActivity;
import com.company.goabroadpro.ui.integral.list.IntegralListActivity;
import com.company.goabroadpro.ui.login.LoginActivity;
import com.company.goabroadpro.utils.DownloadAppUtils;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.view.mapright.IntroductionActivity;
import com.company.goabroadpro.view.task.TaskMainActivity;
import com.company.goabroadpro.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.company.goabroadpro.Host.await;
import static com.company.goabroadpro.Host.awaitToast;
import static com.company.goabroadpro.Host.click;
import static com.company.goabroadpro.Host.login;
import static com.company.goabroadpro.Host.server;
import static com.company.goabroadpro.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Clicks the view with id row and returns the class name of the next activity that the shadow
     * recorded. getNextStartedActivity removes the intent it returns, so when rows are checked one
     * after another, each call sees only the intent from its own click. If a click starts nothing,
     * the result is null and the chained getComponent call throws.
     */
    private static String opens(android.app.Activity from, int row) {
        click(from.findViewById(row));
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        login(1);
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The name is loaded asynchronously, so the test waits for it before it reads the points
        // count, which comes from the same load.
        await(() -> "王小明".equals(text(my.getWindow().getDecorView(), R.id.my_name)));
        assertEquals("120", text(my.getWindow().getDecorView(), R.id.my_nub));
        // The rows are clicked in sequence on the same activity; each assertion depends on the
        // click before it having started exactly one activity.
        assertEquals(IntegraldStatementActivity.class.getName(), opens(my, R.id.detailed));
        assertEquals(IntegralListActivity.class.getName(), opens(my, R.id.shop));
        assertEquals(MyAddressActivity.class.getName(), opens(my, R.id.location));
        assertEquals(SetActivity.class.getName(), opens(my, R.id.setu));
        assertEquals(NoticeActivity.class.getName(), opens(my, R.id.message_notification));
        click(my.findViewById(R.id.record));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        // Clears the latest toast so the next assertion proves that the order row showed its own
        // toast and not the one left over from the record row.
        ShadowToast.reset();
        click(my.findViewById(R.id.order));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesComeFromThePointsLog() throws Exception {
        login(1);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.notice_recycle);
        // The check waits until both an adapter is set and exactly two rows are laid out, because
        // user 1's points log has two entries; row 0 is the redemption that took away 30 points.
        await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("兑换商品：国门明信片套装", text(list.getChildAt(0), R.id.get_details));
        assertEquals("积分减少", text(list.getChildAt(0), R.id.add));
        assertEquals("30", text(list.getChildAt(0), R.id.integral_nub));

        // Switching to user 2, whose log is empty, checks the other branch, where the no_infor
        // view is shown.
        login(2);
        NoticeActivity none = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        await(() -> none.findViewById(R.id.no_infor).getVisibility() == View.VISIBLE);
    }

    @Test
    public void settingsOpenSecurityAndAboutAndLogOutToTheLogin() throws Exception {
        login(1);
        // The home and profile activities are built only so that the logout at the end can be
        // shown to finish them as well as the settings screen.
        TaskMainActivity home = Robolectric.buildActivity(TaskMainActivity.class).setup().get();
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(SecurityActivity.class.getName(), opens(set, R.id.security));
        click(set.findViewById(R.id.zgm));
        Intent about = shadowOf(set).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), about.getComponent().getClassName());
        // The about row opens IntroductionActivity with the int extra "data" set to 2, which
        // selects what that screen shows.
        assertEquals(2, about.getIntExtra("data", 0));

        // Sets nub to 2 before logout so that the assertion below proves the logout puts it back
        // to 1.
        AbroadApplication.nub = 2;
        click(set.findViewById(R.id.tuic));
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // A single logout click must finish every open activity built in this test, not only the
        // one that was clicked.
        assertTrue(set.isFinishing() && home.isFinishing() && my.isFinishing());
        assertEquals(1, AbroadApplication.nub);
        SpUtils sp = SpUtils.getInstance(AbroadApplication.mApp);
        // The default "x" tells a key that was set to "" apart from a key that was removed: a
        // removed key would return "x" and fail, so logout must leave each of these four keys
        // stored as an empty string.
        for (String key : new String[] {"userId", "telephone", "openID", "ginStatus"}) {
            assertEquals("", sp.getString(key, "x"));
        }
    }

    @Test
    public void securityBindsWeChatThroughTheBindBranch() throws Exception {
        login(1);
        SecurityActivity bound = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // User 1 already has WeChat linked, so the label reads as bound and a click on zgm only
        // shows a toast instead of starting a bind.
        assertEquals("已绑定", text(bound.getWindow().getDecorView(), R.id.wxinfor));
        click(bound.findViewById(R.id.zgm));
        assertEquals("你已绑定微信", ShadowToast.getTextOfLatestToast());

        login(2);
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals("13800000002", text(security.getWindow().getDecorView(), R.id.phone));
        // nub is set to 1 first so that the change to 2 after the click shows that the screen took
        // the bind path.
        AbroadApplication.nub = 1;
        click(security.findViewById(R.id.zgm));
        assertEquals(2, AbroadApplication.nub);
        // The first answer uses a code that the server must not accept for user 2; the test
        // expects a login-failure toast and no bind-success toast.
        WXEntryActivity taken = weChatAnswers("wx-code-wang");
        await(() -> taken.isFinishing());
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("绑定成功"));
        WXEntryActivity entry = weChatAnswers("wx-code-zhao");
        await(() -> entry.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The second code binds, and the server's record for user 2 must now hold the matching
        // openid.
        assertEquals("o-wx-zhao", server().user(2).get("wxOpenId").getAsString());
        // Restores nub to 1 because the click above left it at 2 and the field is shared with
        // later tests.
        AbroadApplication.nub = 1;
    }

    /** WeChat's answer after the user allowed it (the code of an account of WeChat's stand-in). */
    private static WXEntryActivity weChatAnswers(String code) {
        // Builds the WeChat entry screen and hands it a successful SendAuth.Resp directly through
        // onResp, the same callback the SDK would call, with the chosen auth code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void thePhoneChangesAfterItsCode() throws Exception {
        login(2);
        // User 2 changes to a new number: the test types it, asks for an SMS code, waits for the
        // send-success toast, and then reads the code the server issued for that exact number.
        UpdataPhoneActivity update = Robolectric.buildActivity(UpdataPhoneActivity.class).setup().get();
        ((EditText) update.findViewById(R.id.et_phone)).setText("13900000077");
        click(update.findViewById(R.id.tv_send_sms));
        awaitToast("发送成功");
        ((EditText) update.findViewById(R.id.et_sms_code)).setText(server().smsCode("13900000077"));
        click(update.findViewById(R.id.btn_login));
        await(() -> update.isFinishing());
        // After a successful change, both the server record and the locally stored "telephone" key
        // must hold the new number.
        assertEquals("13900000077", server().user(2).get("telephone").getAsString());
        assertEquals("13900000077", SpUtils.getInstance(AbroadApplication.mApp).getString("telephone", ""));
    }

    /**
     * Sets all four fields of the address form at once; an empty string in any of them lets a test
     * reach the incomplete-form check.
     */
    private static void fill(AddAddressActivity form, String name, String phone, String area, String address) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_area)).setText(area);
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
    }

    @Test
    public void addressesAreAddedEditedAndDeletedWithOneDefault() throws Exception {
        login(1);
        // The controller is kept so that the list can later go through pause and resume; the test
        // expects the list to show the new address after that cycle.
        ActivityController<MyAddressActivity> controller = Robolectric.buildActivity(MyAddressActivity.class).setup();
        MyAddressActivity list = controller.get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null && rows.getChildCount() == 1);

        // On the address list, the add button has the id message_notification; its click must
        // start AddAddressActivity.
        click(list.findViewById(R.id.message_notification));
        Intent adding = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), adding.getComponent().getClassName());
        // Building the form from the started intent passes the same extras the real navigation
        // would.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, adding).setup().get();
        // The detailed address is left empty, so saving must be refused with the
        // incomplete-information toast and must not finish the form.
        fill(add, "李四", "13700000000", "广西凭祥市", "");
        click(add.findViewById(R.id.btn_save));
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        fill(add, "李四", "13700000000", "广西凭祥市", "友谊关路2号");
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        click(add.findViewById(R.id.btn_save));
        await(() -> add.isFinishing());
        // The rows for user 1 come back in server order: the existing address first, the new one
        // second. After the new one is saved as default, only it has defaultAddress 1.
        List<JsonObject> saved = server().filter("addresses", "userId", 1);
        assertEquals(0, saved.get(0).get("defaultAddress").getAsInt());
        assertEquals(1, saved.get(1).get("defaultAddress").getAsInt());

        controller.pause().resume();
        await(() -> rows.getChildCount() == 2);
        // Row 1 is the address just added; its edit button starts the form with that address's
        // data.
        click(rows.getChildAt(1).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals("李四", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("李四光");
        click(form.findViewById(R.id.btn_save));
        await(() -> form.isFinishing());
        JsonObject edited = server().find("addresses", "addressId", 2);
        assertEquals("李四光", edited.get("receiveName").getAsString());
        // Only the name was changed, so the phone number saved with the edit must still be the one
        // given when the address was added.
        assertEquals("13700000000", edited.get("telephone").getAsString());

        // A fresh form is built from the same edit intent to delete address 2, since the earlier
        // form has already finished.
        AddAddressActivity delete = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        click(delete.findViewById(R.id.btn_delete));
        await(() -> delete.isFinishing());
        assertNull(server().find("addresses", "addressId", 2));

        // User 2 has no addresses, so the list must show the no_infor view.
        login(2);
        MyAddressActivity none = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        await(() -> none.findViewById(R.id.no_infor).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFinishedUpdateOpensTheInstallerAndAFailedOneIsRemoved() {
        // Drives the download-complete receiver without opening any screen: an entry is queued in
        // the shadow DownloadManager, and its id and file path are stored in DownloadAppUtils'
        // static fields.
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://127.0.0.1:8115/app.apk"));
        DownloadAppUtils.downloadUpdateApkId = downloads.enqueue(request);
        DownloadAppUtils.downloadUpdateApkFilePath = "/sdcard/Download/app.apk";
        // Marking the request successful and broadcasting ACTION_DOWNLOAD_COMPLETE must lead to an
        // install intent; idling the main looper delivers the broadcast before the check.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The stored path "/sdcard/Download/app.apk" must be turned into a file URI with the APK
        // MIME type.
        assertEquals("file:///sdcard/Download/app.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The same id is then marked failed; after that broadcast, a query by the id must find no
        // row, so the failed download has been removed.
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(downloads.query(new DownloadManager.Query().setFilterById(DownloadAppUtils.downloadUpdateApkId)).moveToFirst());
        // Resets the static id to -1 so that a later broadcast does not match this test's
        // download.
        DownloadAppUtils.downloadUpdateApkId = -1;
    }
}
