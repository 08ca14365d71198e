/*
 * Robolectric tests of the quiz flow: AnswerMoreActivity's province tabs and checkpoint grids,
 * AnswerActivity's three-question pager, and two small dialog and popup widgets. The quiz helper
 * opens gateway 1 and waits until the pager has its three pages. Pages are then found by their
 * "第n/3题" label, and answer taps an option and then the confirm button. Results are checked both
 * on screen and in the fake server's questions, answers and users tables, which tests also seed
 * directly. AbroadApplication.nub is static and is put back after the test that changes it.
 */
package com.company.goabroadpro.view.answer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.view.dialogs.AnswerTc;
import com.company.goabroadpro.view.dialogs.AnswerWx;
import com.company.goabroadpro.view.dialogs.RewardOk;
import com.company.goabroadpro.view.popwindow.ListItemPopWindow;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static com.company.goabroadpro.Host.await;
import static com.company.goabroadpro.Host.awaitToast;
import static com.company.goabroadpro.Host.click;
import static com.company.goabroadpro.Host.login;
import static com.company.goabroadpro.Host.server;
import static com.company.goabroadpro.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {
    /**
     * Option index 0 to 3 maps to the four option views A to D on each question page.
     */
    private static final int[] OPTIONS = {R.id.answer_viewpager_one, R.id.answer_viewpager_two,
            R.id.answer_viewpager_three, R.id.answer_viewpager_four};

    /** The quiz of gateway 1 (three questions, right answers A, B, C), once its pages are built. */
    private AnswerActivity quiz(int collarid) {
        Intent intent = new Intent().putExtra("getwayid", 1).putExtra("collarid", collarid);
        AnswerActivity quiz = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        // The questions load asynchronously; three adapter pages mean the quiz is ready.
        await(() -> pager(quiz).getAdapter().getCount() == 3);
        return quiz;
    }

    private static ViewPager pager(AnswerActivity quiz) {
        return (ViewPager) quiz.findViewById(R.id.answer_viewpager);
    }

    /** The page of question n (1-based). */
    private static View page(AnswerActivity quiz, int n) {
        // Pages are matched by their label, not by child index, because the pager holds only the
        // pages it has built around the current one, and their child order is not the question
        // order.
        ViewPager pager = pager(quiz);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.text_nub).equals("第" + n + "/3题")) {
                return pager.getChildAt(i);
            }
        }
        // Fails when the question is not among the built pages, for example two pages away from
        // the current one while the offscreen limit is 1.
        throw new AssertionError("page " + n + " not shown");
    }

    /** Picks option 0-3 of question n and confirms it. */
    private static void answer(AnswerActivity quiz, int n, int option) {
        click(page(quiz, n).findViewById(OPTIONS[option]));
        click(page(quiz, n).findViewById(R.id.nextti));
    }

    @Test
    public void provinceTabsSwitchTheGatewayGrid() throws Exception {
        login(1);
        // collarid 7 is not used by the grid itself; it is carried into the quiz that a grid row
        // starts.
        Intent intent = new Intent().putExtra("taskid", 1).putExtra("collarid", 7);
        AnswerMoreActivity more = Robolectric.buildActivity(AnswerMoreActivity.class, intent).setup().get();
        RecyclerView tabs = (RecyclerView) more.findViewById(R.id.answermore_recy);
        await(() -> tabs.getAdapter() != null && tabs.getChildCount() > 1);
        // Seven tabs, the first being the "所有检查点" tab that lists every checkpoint, whose grid has
        // four rows.
        assertEquals(7, tabs.getAdapter().getItemCount());
        assertEquals("所有检查点", text(tabs.getChildAt(0), R.id.alltxt));
        RecyclerView all = (RecyclerView) more.findViewById(R.id.recy_view);
        await(() -> all.getAdapter() != null && all.getChildCount() == 4);

        // Tapping tab index 2 moves the pager to page 2.
        click(tabs.getChildAt(2));
        ViewPager pages = (ViewPager) more.findViewById(R.id.answermore_viewpager);
        assertEquals(2, pages.getCurrentItem());
        Fragment heilongjiang = null;
        // The fragment is found by its "data" argument, since the fragment manager's list need not
        // follow tab order.
        for (Fragment fragment : more.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("data") == 2) {
                heilongjiang = fragment;
            }
        }
        RecyclerView grid = (RecyclerView) heilongjiang.getView().findViewById(R.id.recy_view);
        await(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        assertEquals("黑河口岸", text(grid.getChildAt(0), R.id.allinfor_name));

        // The second row of the all-checkpoints grid starts AnswerActivity with getwayid 2 and the
        // collarid 7 given to this screen.
        click(all.getChildAt(1).findViewById(R.id.allinforrel));
        Intent start = shadowOf(more).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(2, start.getIntExtra("getwayid", 0));
        assertEquals(7, start.getIntExtra("collarid", 0));

        // Fewer than seven tab children means the tab strip cannot show every tab at once; after
        // moving the pager to its last page and idling, the strip has scrolled so that tab 6 is
        // the last visible one.
        assertTrue(tabs.getChildCount() < 7);
        pages.setCurrentItem(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(6, pages.getCurrentItem());
        assertEquals(6, ((LinearLayoutManager) tabs.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void answeringAndSubmittingEarnsPointsOnce() throws Exception {
        login(1);
        AnswerActivity quiz = quiz(1);
        // substring(2) skips a two-character prefix in front of the question text.
        assertEquals("满洲里口岸位于哪三国交界处？", text(page(quiz, 1), R.id.answer_content).substring(2));
        // Confirming with no option chosen only shows "你还未答题" and does not advance.
        click(page(quiz, 1).findViewById(R.id.nextti));
        assertEquals("你还未答题", ShadowToast.getTextOfLatestToast());
        // A right answer (A) moves the pager to question 2 by itself once 1.5 seconds have passed.
        answer(quiz, 1, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, pager(quiz).getCurrentItem());

        // A wrong answer (D where B is right) does not advance: the button turns into "下一题", the
        // explanation from the question's mark field shows, and the pager moves only on the next
        // tap.
        answer(quiz, 2, 3);
        View second = page(quiz, 2);
        assertEquals("下一题", text(second, R.id.nextti));
        assertEquals(View.VISIBLE, second.findViewById(R.id.answer_mark).getVisibility());
        assertEquals(server().find("questions", "code", "Q002").get("mark").getAsString(), text(second, R.id.answer_mark));
        click(second.findViewById(R.id.nextti));
        assertEquals(2, pager(quiz).getCurrentItem());

        answer(quiz, 3, 2);
        // On the last page the button reads "提交" and submits instead of moving on.
        assertEquals("提交", text(page(quiz, 3), R.id.nextti));
        click(page(quiz, 3).findViewById(R.id.nextti));
        // After the submit the quiz finishes and starts the result screen with 2 right and score
        // "20", and user 1's integral on the server becomes 140.
        await(() -> quiz.isFinishing());
        Intent ok = shadowOf(quiz).getNextStartedActivity();
        assertEquals(2, ok.getIntExtra("oknub", 0));
        assertEquals("20", ok.getStringExtra("fen"));
        assertEquals("140", server().user(1).get("integral").getAsString());

        // The result page shows 2 of 3 as "66%": 2/3 is 66.7%, so the rate is cut and not rounded;
        // the wrong count is 3 - 2 = 1.
        AnswerOkActivity result = Robolectric.buildActivity(AnswerOkActivity.class, ok).setup().get();
        assertEquals("恭喜，您已答对2题", text(result.getWindow().getDecorView(), R.id.answer_oktxt));
        assertEquals("66%", text(result.getWindow().getDecorView(), R.id.zql));
        assertEquals("1题", text(result.getWindow().getDecorView(), R.id.dc));

        // A second run on the same gateway under collarid 2, with all three right, reports score
        // "0" and leaves the integral at 140, so points for this gateway are paid only once.
        AnswerActivity again = quiz(2);
        answer(again, 1, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        answer(again, 2, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        answer(again, 3, 2);
        click(page(again, 3).findViewById(R.id.nextti));
        await(() -> again.isFinishing());
        assertEquals("0", shadowOf(again).getNextStartedActivity().getStringExtra("fen"));
        assertEquals("140", server().user(1).get("integral").getAsString());
    }

    @Test
    public void anUnansweredQuestionStopsTheSubmit() throws Exception {
        login(1);
        AnswerActivity quiz = quiz(1);
        // Jumps to question 3 without a smooth scroll, so questions 1 and 2 stay unanswered when
        // it is submitted.
        pager(quiz).setCurrentItem(2, false);
        answer(quiz, 3, 2);
        click(page(quiz, 3).findViewById(R.id.nextti));
        assertEquals("你还有题目未答，请答完再提交", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void quittingSavesProgressAndTheQuizResumesThere() throws Exception {
        login(1);
        AnswerActivity quiz = quiz(1);
        answer(quiz, 1, 0);
        // The back key does not close the quiz directly; it raises the AnswerTc dialog, whose
        // cancel keeps the quiz and whose ok finishes it.
        quiz.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AnswerTc);
        click(dialog.findViewById(R.id.dialog_cancel));
        assertFalse(quiz.isFinishing());
        click(dialog.findViewById(R.id.dialog_ok));
        assertTrue(quiz.isFinishing());
        // Quitting saves a row per question for user 1, three in all, even though only question 1
        // was answered.
        await(() -> server().filter("answers", "userid", 1).size() == 3);

        AnswerActivity resumed = quiz(1);
        // The reopened quiz starts on question 2, the first one without an answer, and that page
        // still offers its confirm button.
        assertEquals(1, pager(resumed).getCurrentItem());
        assertEquals(View.VISIBLE, page(resumed, 2).findViewById(R.id.nextti).getVisibility());
    }

    @Test
    public void aFinishedQuizOpensReadOnly() throws Exception {
        login(1);
        // Three saved answers are seeded for user 1, task 1 and gateway 1, the last one with
        // isComplete "1"; the quiz then opens with its confirm button hidden.
        for (String[] saved : new String[][] {{"Q001", "A", "0"}, {"Q002", "D", "0"}, {"Q003", "C", "1"}}) {
            JsonObject answer = new JsonObject();
            answer.addProperty("userid", 1);
            answer.addProperty("collarTaskid", 1);
            answer.addProperty("gateway_id", 1);
            answer.addProperty("questionCode", saved[0]);
            answer.addProperty("questionChoice", saved[1]);
            answer.addProperty("isComplete", saved[2]);
            server().table("answers").add(answer);
        }
        AnswerActivity review = quiz(1);
        assertEquals(View.GONE, page(review, 1).findViewById(R.id.nextti).getVisibility());
        // In this review mode the tips button shows and hides the answer_result view on successive
        // taps.
        click(page(review, 1).findViewById(R.id.answertips));
        assertEquals(View.VISIBLE, page(review, 1).findViewById(R.id.answer_result).getVisibility());
        click(page(review, 1).findViewById(R.id.answertips));
        assertEquals(View.GONE, page(review, 1).findViewById(R.id.answer_result).getVisibility());
    }

    @Test
    public void aUserWithoutWeChatIsOfferedTheBind() throws Exception {
        // User 2 has no WeChat bound, so the quiz opens the AnswerWx dialog instead of allowing
        // answers.
        login(2);
        AnswerActivity quiz = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra("getwayid", 1).putExtra("collarid", 1)).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof AnswerWx);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户未绑定微信，不可参与答题活动", text(dialog.getWindow().getDecorView(), R.id.dialog_message));
        // nub is static and is set to a known value first; the dialog's ok raises it from 1 to 2
        // and leaves the dialog showing.
        AbroadApplication.nub = 1;
        click(dialog.findViewById(R.id.dialog_ok));
        assertEquals(2, AbroadApplication.nub);
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_cancel));
        assertTrue(quiz.isFinishing());
        // Puts the static nub back so that later tests start from the same value.
        AbroadApplication.nub = 1;
    }

    @Test
    public void rewardNoticeAndListPopupAct() throws Exception {
        login(1);
        AnswerActivity quiz = quiz(1);
        final boolean[] got = new boolean[1];
        // RewardOk runs the callback it is given when its "get" button is tapped.
        RewardOk ok = new RewardOk(quiz, R.style.xiugaiDialog, () -> got[0] = true);
        ok.show();
        click(ok.findViewById(R.id.get));
        assertTrue(got[0]);

        ListItemPopWindow list = new ListItemPopWindow(quiz, Arrays.asList("全部", "本月"));
        list.setAnchorView(quiz.findViewById(R.id.answer_viewpager));
        list.show();
        assertEquals(2, list.getListView().getAdapter().getCount());
        list.setWidthPop();
        // After setWidthPop the width is -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
        assertEquals(-2, list.getWidth());
    }
}
