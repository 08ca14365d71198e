/*
 * Drives the points screens against the server that Host reaches: points home, full goods list,
 * goods detail and exchange, points statement and exchange records. Each test calls login to reset
 * the server and store a user, then builds one activity. It alternates Host.await, which runs the
 * main looper until answers land, with assertions on views and on server() tables. rows and
 * selectTab work on the R.id.recyclerView and R.id.tablayout that several of these screens share.
 * Tests that cut the network wrap serverDown in try/finally, so serverUp restores the addresses
 * even when the body throws.
 */
package com.company.goabroadpro.ui.integral;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.company.goabroadpro.R;
import com.company.goabroadpro.ui.integral.detail.IntegralMallDetailActivity;
import com.company.goabroadpro.ui.integral.list.IntegralListActivity;
import com.company.goabroadpro.ui.integral.order.OrderDetailActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static com.company.goabroadpro.Host.await;
import static com.company.goabroadpro.Host.awaitToast;
import static com.company.goabroadpro.Host.click;
import static com.company.goabroadpro.Host.login;
import static com.company.goabroadpro.Host.server;
import static com.company.goabroadpro.Host.serverDown;
import static com.company.goabroadpro.Host.serverUp;
import static com.company.goabroadpro.Host.settle;
import static com.company.goabroadpro.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntegralMallTest {
    /**
     * Counts adapter items, not laid-out children, so rows off screen are included. It throws
     * while the list has no adapter, so tests whose screen sets its adapter only after an answer
     * first await a non-null adapter.
     */
    private static int rows(View screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Selecting the Tab object directly runs the screen's tab-selected listener at once, without a
     * tap or a looper pass.
     */
    private static void selectTab(View screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(index).select();
    }

    @Test
    public void pointsHomeShowsTheBalanceAndEachCategorysFirstPage() throws Exception {
        login(1);
        ActivityController<IntegralListActivity> controller = Robolectric.buildActivity(IntegralListActivity.class).setup();
        View home = controller.get().getWindow().getDecorView();
        // Both the balance and the first page must have landed; settle then lets a repeated
        // request's answer arrive, so the tab count below is final.
        await(() -> "120".equals(text(home, R.id.tv_jifen)) && rows(home) == 4);
        settle();
        assertEquals(4, ((TabLayout) home.findViewById(R.id.tablayout)).getTabCount());

        // The label of the third category shows in the section header at once, while its goods
        // page arrives later and needs await.
        selectTab(home, 2);
        assertEquals("生活用品", text(home, R.id.tv_more_text));
        await(() -> rows(home) == 4 && "保温水杯".equals(text(((RecyclerView) home.findViewById(R.id.recyclerView))
                .getChildAt(0), R.id.tv_goods_name)));
        selectTab(home, 3);
        // The fourth category is expected to have no goods, so the screen shows its R.id.no_infor
        // view.
        await(() -> home.findViewById(R.id.no_infor).getVisibility() == View.VISIBLE);

        click(home.findViewById(R.id.tv_integral_rule));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.rl_more));
        // getNextStartedActivity only reads the intent that the more row fired; the list screen is
        // not created.
        assertEquals(IntegralMallListActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // Changing the server's record and cycling pause/resume shows that the balance is fetched
        // again on resume: 120 becomes 300 without a new activity.
        server().user(1).addProperty("integral", "300");
        controller.pause().resume();
        await(() -> "300".equals(text(home, R.id.tv_jifen)));
    }

    @Test
    public void fullListRefreshesAndLoadsMoreUntilTheLastPage() throws Exception {
        login(1);
        IntegralMallListActivity mall = Robolectric.buildActivity(IntegralMallListActivity.class).setup().get();
        View screen = mall.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        await(() -> rows(screen) == 4);
        settle();
        // Pages hold four goods here: the first scroll to the end loads 8 rows, the second loads
        // 9, and the third finds no more.
        list.scrollBy(0, 5000);
        await(() -> rows(screen) == 8);
        list.scrollBy(0, 5000);
        await(() -> rows(screen) == 9);
        list.scrollBy(0, 5000);
        // A fixed second of idling is used instead of await because the claim is that nothing
        // changes; await would return at the first frame.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(9, rows(screen));

        list.scrollToPosition(0);
        // The pull gesture only starts a refresh once the list can no longer scroll up.
        await(() -> !list.canScrollVertically(-1));
        long now = SystemClock.uptimeMillis();
        // A drag from y=50 to y=400 at the top is a pull-down; the refresh replaces the nine rows
        // with the first page of four.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 400, 0));
        await(() -> rows(screen) == 4);
    }

    /** The detail of goods 1 (50 points, stock 20, freight 5.00), loaded. */
    private IntegralMallDetailActivity detail() {
        // goodsId travels as a string extra; the await on the name proves the detail answer has
        // landed before any assertion runs.
        IntegralMallDetailActivity detail = Robolectric.buildActivity(IntegralMallDetailActivity.class,
                new Intent().putExtra("goodsId", "1")).setup().get();
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_gift_name).equals("礼品名称:国门纪念徽章"));
        return detail;
    }

    @Test
    public void detailShowsTheGoodsAndExchangesThem() throws Exception {
        login(1);
        IntegralMallDetailActivity detail = detail();
        View screen = detail.getWindow().getDecorView();
        assertEquals("商品价格:15.00元", text(screen, R.id.tv_goods_price));
        assertEquals("商品库存:20", text(screen, R.id.tv_goods_nub));
        assertEquals("所需积分:50", text(screen, R.id.tv_integral));
        assertEquals("运费:5.00元", text(screen, R.id.tv_freight));

        click(detail.findViewById(R.id.btn_bottom));
        awaitToast("兑换成功");
        // 120 − 50 = 70: user 1's balance from the points home test minus this goods' 50 points.
        // The stock falls from 20 to 19.
        assertEquals("70", server().user(1).get("integral").getAsString());
        assertEquals("19", server().find("goods", "goodsId", "1").get("goodsRepertory").getAsString());
        // Reads the second order of user 1 and expects it to carry this goods and the receiver
        // name stored for user 1.
        JsonObject order = server().filter("orders", "userId", 1).get(1);
        assertEquals("国门纪念徽章", order.get("goodsName").getAsString());
        assertEquals("王小明", order.get("receiveName").getAsString());

        // With server() locked, a second detail screen is created and destroyed before its request
        // is answered. settle then lets that late answer land, and any crash it causes fails the
        // run through Host's crash check.
        synchronized (server()) { // the stand-in answers once the screen is gone
            Robolectric.buildActivity(IntegralMallDetailActivity.class, new Intent().putExtra("goodsId", "1"))
                    .setup().pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void aShortBalanceIsRefused() throws Exception {
        // User 2 is expected to hold 0 points, below the 50 this goods needs, so no points move
        // and no order is written.
        login(2);
        click(detail().findViewById(R.id.btn_bottom));
        awaitToast("积分不足");
        assertEquals("0", server().user(2).get("integral").getAsString());
        assertEquals(0, server().filter("orders", "userId", 2).size());
    }

    /** Ten more entries in user 1's points log: 12 in all, two pages. */
    private static void tenMorePoints() {
        // Each added entry is worth 2 points; with the two entries already logged for user 1, this
        // gives a full page of 10 and a second page of 2.
        for (int i = 0; i < 10; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", 1);
            entry.addProperty("date", "2026-12-0" + (i % 9 + 1));
            entry.addProperty("addorsubtract", "积分增加");
            entry.addProperty("integral", "2");
            entry.addProperty("type", "点赞资讯奖励");
            server().table("pointsLog").add(entry);
        }
    }

    @Test
    public void statementPagesThePointsLogAndRelabelsItsFilter() throws Exception {
        login(1);
        tenMorePoints();
        IntegraldStatementActivity statement = Robolectric.buildActivity(IntegraldStatementActivity.class).setup().get();
        View screen = statement.getWindow().getDecorView();
        // The adapter is set only when the first page answers; 10 rows is one full page.
        await(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(10, rows(screen));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh =
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshLayout);
        // autoLoadMore returns false while the layout cannot start a load, so await retries it
        // each frame until it is accepted.
        await(() -> refresh.autoLoadMore());
        await(() -> rows(screen) == 12);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The last two rows are the entries tenMorePoints did not add, so the ten added entries
        // come first on the list.
        list.scrollToPosition(11);
        await(() -> list.findViewHolderForAdapterPosition(11) != null);
        assertEquals("+150", text(list.findViewHolderForAdapterPosition(11).itemView, R.id.tv_integral));
        assertEquals("-30", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.tv_integral));

        click(screen.findViewById(R.id.tv_time_status));
        // The popup is a private field found by its type; if no field has that type, popup stays
        // null and performItemClick throws.
        android.support.v7.widget.ListPopupWindow popup = null;
        for (java.lang.reflect.Field field : IntegraldStatementActivity.class.getDeclaredFields()) {
            if (field.getType() == android.support.v7.widget.ListPopupWindow.class) {
                field.setAccessible(true);
                popup = (android.support.v7.widget.ListPopupWindow) field.get(statement);
            }
        }
        popup.performItemClick(2);
        // Choosing item 2 relabels the filter text to that item's label.
        assertEquals("本月", text(screen, R.id.tv_time_status));
    }

    @Test
    public void aStatementPageThatFailedIsAskedForAgain() throws Exception {
        login(1);
        tenMorePoints();
        // Every URLConstant address points at the silent port, so the first page request fails.
        // serverUp in finally restores the addresses and closes the port, so requests still
        // waiting fail at once.
        serverDown();
        IntegraldStatementActivity statement;
        try {
            statement = Robolectric.buildActivity(IntegraldStatementActivity.class).setup().get();
            settle();
        } finally {
            serverUp();
        }
        // String.valueOf keeps startsWith from throwing while no toast has shown yet.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
        View screen = statement.getWindow().getDecorView();
        SmartRefreshLayout refresh = (SmartRefreshLayout) screen.findViewById(R.id.refreshLayout);
        // A refresh only starts once the failed one has returned the layout to None; the retry
        // must then bring the first page of 10.
        await(() -> refresh.getState() == RefreshState.None && refresh.autoRefresh());
        await(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(10, rows(screen));

        ShadowConnectivityManager network = shadowOf((ConnectivityManager) statement.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) statement.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, the load-more is expected to end without adding rows, returning
        // the layout to None; the saved NetworkInfo is put back afterwards.
        network.setActiveNetworkInfo(null);
        await(() -> refresh.autoLoadMore());
        await(() -> refresh.getState() == RefreshState.None);
        network.setActiveNetworkInfo(online);

        // Clearing toasts means the failure toast awaited below comes from this load-more, not the
        // first failure.
        ShadowToast.reset();
        serverDown();
        try {
            await(() -> refresh.autoLoadMore());
            settle();
        } finally {
            serverUp();
        }
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
        // A failed page must be asked for again: the next accepted load-more brings the rows from
        // 10 to 12.
        await(() -> refresh.getState() == RefreshState.None && refresh.autoLoadMore());
        await(() -> rows(screen) == 12);
    }

    @Test
    public void anEmptyStatementShowsNoInfor() throws Exception {
        login(2);
        IntegraldStatementActivity statement = Robolectric.buildActivity(IntegraldStatementActivity.class).setup().get();
        // For user 2 the statement is expected to be empty, so only the no_infor view shows.
        await(() -> statement.findViewById(R.id.no_infor).getVisibility() == View.VISIBLE);
    }

    @Test
    public void exchangeRecordsOpenAndARowShowsItsOrder() throws Exception {
        login(1);
        IntegralExchangeRecordActivity records = Robolectric.buildActivity(IntegralExchangeRecordActivity.class).setup().get();
        View screen = records.getWindow().getDecorView();
        // Waits for laid-out children, not just items, because the first row's view is tapped
        // below.
        await(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount() > 0);
        assertEquals(5, rows(screen));
        // The row's item_cons view starts OrderDetailActivity; its intent is replayed into a new
        // activity to check what the order detail loads.
        click(((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_cons));
        Intent intent = shadowOf(records).getNextStartedActivity();
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        await(() -> text(order.getWindow().getDecorView(), R.id.tv_order_num).equals("订单号:202612010001"));
        assertEquals("国门明信片套装", text(order.getWindow().getDecorView(), R.id.tv_name));
        click(screen.findViewById(R.id.back));
        // The back view finishes the records screen itself.
        assertTrue(records.isFinishing());
    }
}
