/*
 * Robolectric tests of a checkpoint's page, JournalismActivity, and of the article page it leads
 * to, JournalismDetailActivity. The page has a header, a news tab and a video tab; each tab loads
 * more on a pull-up, simulated through the static refreshLayout, and the static status array
 * records per tab whether paging has ended. Tests also cover failed requests, video playback,
 * likes worth points, the treasure box and the quiz link. Article tests cover likes, comments,
 * replies in a popup and shares. Server tables are edited before a page opens to shape what it
 * loads, and checked afterwards for what the page wrote.
 */
package com.company.goabroadpro.view.journalism;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.JournaismAdapter;
import com.company.goabroadpro.adapter.RecyclerBaseAdapter;
import com.company.goabroadpro.ui.integral.detail.IntegralMallDetailActivity;
import com.company.goabroadpro.utils.ExpandTextView;
import com.company.goabroadpro.view.answer.AnswerActivity;
import com.company.goabroadpro.view.dialogs.Hidetreasure;
import com.company.goabroadpro.view.fragment.JournalismFragment;
import com.company.goabroadpro.view.fragment.VideoFragment;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
public class JournalismActivityTest {
    /** A gateway's page as the map's popup opens it, with its news loaded. */
    private JournalismActivity open(int gatewayId) {
        // The checkpoint id is passed as a string here, while the quiz started from this page gets
        // it as an int.
        Intent intent = new Intent().putExtra("id", gatewayId + "").putExtra("collarid", 3);
        JournalismActivity page = Robolectric.buildActivity(JournalismActivity.class, intent).setup().get();
        // guoInfor is the static gateway header the page stores; both it and the news list must be
        // in before a test reads the page.
        await(() -> JournalismActivity.guoInfor != null && news(page).getAdapter() != null);
        return page;
    }

    private static RecyclerView news(JournalismActivity page) {
        return (RecyclerView) page.findViewById(R.id.journalism_recycler);
    }

    private static RecyclerView videos(JournalismActivity page) {
        return (RecyclerView) page.findViewById(R.id.list_item_recycler);
    }

    /** A pull-up at the bottom of the page. */
    private static void pullUp(JournalismActivity page) {
        // Idling before the load lets the previous load finish, and idling after it lets the new
        // page arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        JournalismActivity.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void headerShowsTheGatewayAndItsIntroExpands() throws Exception {
        login(1);
        String intro = "满洲里口岸是中国最大的陆路口岸。";
        StringBuilder longIntro = new StringBuilder();
        // Twelve copies make the intro long enough to be cut: shown collapsed it ends in "...展开",
        // and a tap shows the full text followed by " 收起".
        for (int i = 0; i < 12; i++) {
            longIntro.append(intro);
        }
        server().find("gateways", "gatewayId", 1).addProperty("gatewayPre", longIntro.toString());
        JournalismActivity page = open(1);
        assertEquals("满洲里口岸", text(page.getWindow().getDecorView(), R.id.guomen_name));
        ExpandTextView jour = (ExpandTextView) page.findViewById(R.id.jour_txt);
        assertTrue(jour.getText().toString().endsWith("...展开"));
        click(jour);
        assertEquals(longIntro + " 收起", jour.getText().toString());
        // The second tab button moves the pager to page 1.
        click(page.findViewById(R.id.motion_fragment_2));
        assertEquals(1, ((android.support.v4.view.ViewPager) page.findViewById(R.id.journalism_viewpager)).getCurrentItem());
    }

    @Test
    public void newsPagesUntilTheLastEvenWhenTheVideosFitOnePage() throws Exception {
        login(1);
        // Removing video 4 leaves three videos, which fit on one page, so video paging is over
        // after the first load.
        server().table("videos").remove(server().find("videos", "videoId", 4));
        // status is static and is set to a known start; index 0 is the news tab and index 1 the
        // video tab, where 1 means no more pages.
        JournalismActivity.status = new int[] {1, 1};
        JournalismActivity page = open(1);
        // News still has pages after the first load while the videos are already done, so one tab
        // ending does not end the other.
        assertEquals(0, JournalismActivity.status[0]);
        await(() -> videos(page).getAdapter() != null && JournalismActivity.status[1] == 1);
        // News comes five at a time: one pull-up brings seven rows, and the next one finds no more
        // and sets status[0] to 1.
        assertEquals(5, news(page).getAdapter().getItemCount());
        pullUp(page);
        await(() -> news(page).getAdapter().getItemCount() == 7);
        pullUp(page);
        assertEquals(1, JournalismActivity.status[0]);

        // Tapping a news row starts the article page with the article id 1 as the serializable
        // "news" extra.
        click(news(page).getChildAt(0));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(1, detail.getSerializableExtra("news"));
        int[] pressed = {-1};
        ((JournaismAdapter) news(page).getAdapter()).setOnLongItemClickListener((row, position) -> {
            pressed[0] = position;
            return true;
        });
        assertTrue(news(page).getChildAt(1).performLongClick());
        assertEquals(1, pressed[0]);
    }

    /** A pull-up while every request fails, until its failure shows. */
    private static void pullUpWhileDown(JournalismActivity page) {
        // The toast shadow is cleared first so that the await matches only this pull-up's failure;
        // String.valueOf turns a missing toast into "null" rather than throwing.
        ShadowToast.reset();
        serverDown();
        try {
            pullUp(page);
        } finally {
            serverUp();
        }
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        login(1);
        ActivityController<JournalismActivity> controller = Robolectric.buildActivity(JournalismActivity.class,
                new Intent().putExtra("id", "1").putExtra("collarid", 3)).setup();
        JournalismActivity page = controller.get();
        await(() -> news(page).getAdapter() != null && videos(page).getAdapter() != null);
        // After a failed pull-up the next one still brings rows 6 and 7, so the failed page is
        // asked for again and not skipped.
        pullUpWhileDown(page);
        pullUp(page);
        await(() -> news(page).getAdapter().getItemCount() == 7);

        click(page.findViewById(R.id.motion_fragment_2));
        // Video 4 is present here, so the video tab goes from three rows to four once its failed
        // page is retried.
        assertEquals(3, videos(page).getAdapter().getItemCount());
        pullUpWhileDown(page);
        pullUp(page);
        await(() -> videos(page).getAdapter().getItemCount() == 4);

        JournalismFragment newsTab = (JournalismFragment) page.getSupportFragmentManager().getFragments().get(0);
        serverDown();
        try {
            // A news request is made to fail just before the page is destroyed; settle then lets
            // its failure arrive after destroy, and the test passes only if nothing throws.
            newsTab.getNews();
            controller.pause().stop().destroy();
        } finally {
            serverUp();
        }
        settle();
    }

    @Test
    public void aGatewayWithoutNewsShowsNoInfor() throws Exception {
        login(1);
        JournalismActivity page = open(3);
        // Checkpoint 3 has no news, so the page shows its no_infor view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_infor).getVisibility());
    }

    @Test
    public void videosPlayInTheirRowAndTakeOneLike() throws Exception {
        login(1);
        JournalismActivity page = open(1);
        await(() -> videos(page).getAdapter() != null && videos(page).getChildCount() == 3);
        View row = videos(page).getChildAt(0);
        // Play puts one StandardGSYVideoPlayer into the row's video_container, playing the video's
        // URL from the server.
        click(row.findViewById(R.id.video_play));
        await(() -> ((android.view.ViewGroup) videos(page).getChildAt(0).findViewById(R.id.video_container)).getChildCount() == 1);
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) ((android.view.ViewGroup) videos(page).getChildAt(0)
                .findViewById(R.id.video_container)).getChildAt(0);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(server().find("videos", "videoId", 1).get("videoUrl").getAsString(), player.getUrl());

        // The first like raises the label to "赞 21" and user 1's integral to 122; a second like
        // only shows "您已经点过赞了".
        click(videos(page).getChildAt(0).findViewById(R.id.video_zan));
        await(() -> text(videos(page).getChildAt(0), R.id.video_zan).equals("赞 21"));
        assertEquals("122", server().user(1).get("integral").getAsString());
        click(videos(page).getChildAt(0).findViewById(R.id.video_zan));
        awaitToast("您已经点过赞了");
        assertEquals("分享 3", text(videos(page).getChildAt(0), R.id.video_share));
        assertEquals(RecyclerBaseAdapter.TAG, "RecyclerView2List");
        VideoFragment video = (VideoFragment) page.getSupportFragmentManager().getFragments().get(1);
        // onBackPressed returns false both for the attached video tab and for a new fragment that
        // was never attached.
        assertEquals(false, video.onBackPressed());
        assertEquals(false, new VideoFragment().onBackPressed());
    }

    @Test
    public void treasureBoxAndQuizOpenFromThePage() throws Exception {
        login(1);
        JournalismActivity page = open(1);
        // The tap is repeated inside the await until the box shows, so an early tap that opens
        // nothing does not fail the test.
        await(() -> {
            click(page.findViewById(R.id.hide_treasure));
            return ShadowDialog.getLatestDialog() instanceof Hidetreasure;
        });
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("满洲里口岸", text(box.getWindow().getDecorView(), R.id.title));
        RecyclerView goods = (RecyclerView) box.findViewById(R.id.hidetre_recy);
        // The box lists two goods; the first one's exchange button opens the mall detail with
        // goodsId "1".
        assertEquals(2, goods.getAdapter().getItemCount());
        click(goods.getChildAt(0).findViewById(R.id.dh));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(IntegralMallDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("goodsId"));

        // The quiz button passes getwayid as the int 1 and keeps the page's collarid 3.
        click(page.findViewById(R.id.hide_treasure_answer));
        Intent quiz = shadowOf(page).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(1, quiz.getIntExtra("getwayid", 0));
        assertEquals(3, quiz.getIntExtra("collarid", 0));

        JournalismActivity next;
        synchronized (server()) { // gateway 2's header has not come yet
            next = Robolectric.buildActivity(JournalismActivity.class,
                    new Intent().putExtra("id", "2").putExtra("collarid", 3)).setup().get();
            click(next.findViewById(R.id.hide_treasure_answer));
        }
        // Without gateway 2's header, the quiz button only shows "网络较慢请等待" and starts nothing.
        assertEquals("网络较慢请等待", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void theTreasureBoxNeedsWeChat() throws Exception {
        login(2);
        // User 2 has no WeChat bound, so the treasure button only toasts "请绑定微信"; the tap is
        // retried until that toast shows.
        JournalismActivity page = open(1);
        await(() -> {
            click(page.findViewById(R.id.hide_treasure));
            return "请绑定微信".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** The article page of article 1, loaded. */
    private JournalismDetailActivity article() {
        JournalismDetailActivity detail = Robolectric.buildActivity(JournalismDetailActivity.class,
                new Intent().putExtra("news", 1)).setup().get();
        // The comment list's adapter is set once the article has loaded, so the helper waits for
        // it.
        await(() -> comments(detail).getAdapter() != null);
        return detail;
    }

    private static RecyclerView comments(JournalismDetailActivity detail) {
        return (RecyclerView) detail.findViewById(R.id.journalism_detail_recy);
    }

    private static void send(JournalismDetailActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.edit)).setText(text);
        click(detail.findViewById(R.id.send));
    }

    @Test
    public void articleLikesOnceAndEarnsPoints() throws Exception {
        login(1);
        JournalismDetailActivity detail = article();
        assertEquals("国门资讯", text(detail.getWindow().getDecorView(), R.id.name));
        // The like count goes from 3 to 4 and user 1's integral to 122; a second tap only toasts
        // and leaves the integral as it was.
        assertEquals("3", text(detail.getWindow().getDecorView(), R.id.zan_nub));
        click(detail.findViewById(R.id.zan));
        await(() -> "122".equals(server().user(1).get("integral").getAsString()));
        assertEquals("4", text(detail.getWindow().getDecorView(), R.id.zan_nub));
        click(detail.findViewById(R.id.zan));
        awaitToast("您已经点过赞了");
        assertEquals("122", server().user(1).get("integral").getAsString());
    }

    @Test
    public void commentsAndRepliesLandWhereTheyBelong() throws Exception {
        login(1);
        JournalismDetailActivity detail = article();
        // Two spaces are refused like an empty box, so the content is trimmed before the check.
        send(detail, "  ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        send(detail, "第一次来满洲里");
        await(() -> comments(detail).getAdapter().getItemCount() == 2);
        // requestLayout makes the list lay out the new row before its children are counted.
        comments(detail).requestLayout();
        await(() -> comments(detail).getChildCount() == 2);
        assertEquals("第一次来满洲里", text(comments(detail).getChildAt(1), R.id.comment_content));

        click(comments(detail).getChildAt(0).findViewById(R.id.zan));
        // Liking the first comment raises its commentFabulous on the server to 6.
        await(() -> server().find("comments", "id", 1).get("commentFabulous").getAsInt() == 6);

        // The reply button opens a popup of that comment's replies, whose header counts them; a
        // reply sent there is stored with rootId 1 and shows on the main row as "王小明：楼上说得对".
        click(comments(detail).getChildAt(0).findViewById(R.id.reply));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View son = popup.getContentView();
        await(() -> text(son, R.id.all_nub).equals("全部1条数据"));
        ((EditText) son.findViewById(R.id.edit)).setText("楼上说得对");
        click(son.findViewById(R.id.send));
        await(() -> text(son, R.id.all_nub).equals("全部2条数据"));
        assertEquals(1, server().find("comments", "commentContent", "楼上说得对").get("rootId").getAsInt());
        comments(detail).requestLayout();
        await(() -> "王小明：楼上说得对".equals(text(comments(detail).getChildAt(0), R.id.content_two)));

        ((EditText) son.findViewById(R.id.edit)).setText("不发了");
        // Closing the popup drops what was typed in it; the main send box is still empty and
        // refuses to send.
        click(son.findViewById(R.id.close));
        click(detail.findViewById(R.id.send));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // Tapping a comment's text makes the main send box reply to that comment, so "同感" is
        // stored with rootId 1 and the comment's reply count becomes 3.
        click(comments(detail).getChildAt(0).findViewById(R.id.comment_content));
        ((EditText) detail.findViewById(R.id.edit)).setText("同感");
        detail.findViewById(R.id.send).performClick();
        NestedScrollView page = (NestedScrollView) detail.findViewById(R.id.nestedScrollView);
        // The page's NestedScrollView can still be scrolled after the reply is sent.
        page.scrollTo(0, 1);
        assertEquals(1, page.getScrollY());
        await(() -> "3".equals(text(comments(detail).getChildAt(0), R.id.infor_nub)));
        JsonElement root = server().find("comments", "commentContent", "同感").get("rootId");
        assertEquals(1, root.getAsInt());
    }

    @Test
    public void sharingCountsTheShare() throws Exception {
        login(1);
        JournalismDetailActivity detail = article();
        click(detail.findViewById(R.id.share));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each share target counts one forward on the server: WeChat brings transpondCount to 1
        // and friends to 2.
        click(popup.getContentView().findViewById(R.id.wx_rel));
        await(() -> server().find("articles", "id", 1).get("transpondCount").getAsInt() == 1);
        click(detail.findViewById(R.id.share));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.friend_rel));
        await(() -> server().find("articles", "id", 1).get("transpondCount").getAsInt() == 2);
    }
}
