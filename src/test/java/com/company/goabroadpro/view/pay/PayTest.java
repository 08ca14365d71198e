/*
 * Robolectric tests for the top-up screen zhifubao and the answers that come back to it. The
 * Alipay path depends on two things that the tests set up: whether an app that handles the alipays
 * scheme is installed, which installWallet registers with the shadow PackageManager, and what
 * AuthTask.authV2 returns, which ShadowAuthTask switches through its static paid flag. The WeChat
 * path feeds PayResp objects to WXPayEntryActivity. Each test checks only the toast the screen
 * shows, plus the payment row stored on the server.
 */
package com.company.goabroadpro.view.pay;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.company.goabroadpro.R;
import com.company.goabroadpro.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.company.goabroadpro.Host.await;
import static com.company.goabroadpro.Host.awaitToast;
import static com.company.goabroadpro.Host.click;
import static com.company.goabroadpro.Host.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /** A phone with an app that answers the alipays: scheme, as Alipay's would. */
    private static void installWallet() throws PackageManager.NameNotFoundException {
        ComponentName wallet = new ComponentName("com.example.wallet", "com.example.wallet.PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(wallet);
        shadowOf(pm).addIntentFilterForActivity(wallet, filter);
    }

    /**
     * Builds the top-up screen and clicks its zfb button, which starts the whole Alipay flow.
     */
    private static void topUp() {
        zhifubao screen = Robolectric.buildActivity(zhifubao.class).setup().get();
        click(screen.findViewById(R.id.zfb));
    }

    @Test
    public void aTopUpThatAlipayLeavesUnpaidShowsCancelled() throws Exception {
        // Clearing the server first means the payments table holds only this test's order, so its
        // size must be exactly 1.
        server().reset();
        installWallet();
        topUp();
        awaitToast("支付取消");
        JsonArray payments = server().table("payments");
        assertEquals(1, payments.size());
        // The order string sent to Alipay must end with the amount and the type parameter.
        assertTrue(payments.get(0).getAsJsonObject().get("orderString").getAsString()
                .endsWith("&total_amount=0.01&type=2"));
    }

    @Test
    public void aTopUpThatAlipayPaysShowsSuccess() throws Exception {
        installWallet();
        // paid is static and is read by the shadow for every AuthTask, so the finally block puts
        // it back to false even when the toast check fails; otherwise it would affect later tests.
        ShadowAuthTask.paid = true;
        try {
            topUp();
            awaitToast("支付成功");
        } finally {
            ShadowAuthTask.paid = false;
        }
    }

    @Test
    public void withoutAlipayTheTopUpSaysItIsNotInstalled() {
        // installWallet is not called here, so no app handles alipays and the screen must show the
        // not-installed toast.
        topUp();
        awaitToast("抱歉你的手机尚未安装支付宝，无法进行充值");
    }

    @Test
    public void weChatsPayAnswerReachesTheTopUpScreenAndClosesItsOwn() {
        // With jia given null, an answer must still finish its own entry screen.
        WXPayEntryActivity.jia(null);
        WXPayEntryActivity unclaimed = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        unclaimed.onResp(new PayResp());
        await(unclaimed::isFinishing);

        WXPayEntryActivity.jia(Robolectric.buildActivity(zhifubao.class).setup().get());
        // Each pair maps a PayResp errCode to the toast expected on the top-up screen: 0 success,
        // -2 cancelled, -1 failed.
        String[][] answers = {{"0", "支付成功"}, {"-2", "支付取消"}, {"-1", "支付失败"}};
        for (String[] answer : answers) {
            // A new entry activity is built for each answer, because every answer finishes the one
            // that received it.
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = Integer.parseInt(answer[0]);
            entry.onResp(resp);
            await(entry::isFinishing);
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
