/*
 * Robolectric tests for the home screen TaskMainActivity and the task screens reached from it: the
 * claimed, newest and hottest tabs, claiming, the route lists, progress, the detail and
 * introduction texts, and the ranking page. Before each test, user 1 is logged in, the static
 * myInforBean is cleared, and home is built and waited on until the task title appears. The tab
 * and routes helpers wait for lists to fill before returning them, and row finds a row by its task
 * name. Several checks read the static TaskMainActivity.taskMainRecyBeanList and the server tables
 * to confirm what a click changed.
 */
package com.company.goabroadpro.view.task;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.ui.map.MapActivity;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.TBProgressView;
import com.company.goabroadpro.view.mapright.IntroductionActivity;
import com.company.goabroadpro.view.mapright.TaskActivity;
import com.company.goabroadpro.view.mapright.TaskDetailActivity;
import com.company.goabroadpro.view.mapright.TaskListDetailActivity;
import com.company.goabroadpro.view.myinfor.MyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.company.goabroadpro.Host.await;
import static com.company.goabroadpro.Host.awaitToast;
import static com.company.goabroadpro.Host.click;
import static com.company.goabroadpro.Host.login;
import static com.company.goabroadpro.Host.server;
import static com.company.goabroadpro.Host.settle;
import static com.company.goabroadpro.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskMainActivityTest {
    private TaskMainActivity home;

    @Before
    public void openHome() throws Exception {
        login(1);
        // myInforBean is static and would keep a user from an earlier test; clearing it makes home
        // load the profile again, which the first test checks through getUserId.
        TaskMainActivity.myInforBean = null;
        home = Robolectric.buildActivity(TaskMainActivity.class).setup().get();
        await(() -> "北疆国门之旅".equals(text(home.getWindow().getDecorView(), R.id.taskmain_title)));
    }

    /** The list of a tab (data 1 claimed, 2 newest, 3 hottest) once it has rows. */
    private RecyclerView tab(final int data) {
        final RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment.getArguments().getInt("data") == data && fragment.getView() != null) {
                    list[0] = (RecyclerView) fragment.getView().findViewById(R.id.taskmain_rec);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() > 0;
        });
        settle();
        return list[0];
    }

    /**
     * Scans the rows that are laid out and compares each one's taskname text. If none matches, it
     * throws an AssertionError that names the missing task, so a failure shows which row was
     * expected.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.taskname))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void homeShowsTheUserTheCurrentTaskAndItsGateways() {
        assertEquals(1, TaskMainActivity.myInforBean.getUserId());
        assertEquals("王小明", text(home.getWindow().getDecorView(), R.id.my_name));
        // Opening home stores the current task as the string "1" under "selete_task"; for task 1,
        // the map is expected to end up with four markers.
        assertEquals("1", SpUtils.getInstance(AbroadApplication.mApp).getString("selete_task", ""));
        await(() -> home.mapview.getMap().getMapScreenMarkers().size() == 4);

        click(home.findViewById(R.id.my_detail));
        assertEquals(MyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.maptz));
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map button passes both the task id and the claim id, and each is 1 for user 1's
        // single claim.
        assertEquals(1, map.getIntExtra("taskcid", 0));
        assertEquals(1, map.getIntExtra("collarid", 0));
    }

    @Test
    public void claimedTabSwitchesTheCurrentTask() {
        RecyclerView claimed = tab(1);
        assertEquals(1, TaskMainActivity.taskMainRecyBeanList.size());
        click(row(claimed, "北疆国门之旅"));
        awaitToast("切换任务成功");
        // Switching to the claimed task also stores its "step", which is "4" for this claim.
        assertEquals("4", SpUtils.getInstance(AbroadApplication.mApp).getString("step", ""));
        click(row(claimed, "北疆国门之旅").findViewById(R.id.go));
        assertEquals(MapActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Rebinding the same holder at position 0 after changing collarTaskcState checks the
        // adapter's two cases without reloading: state "0" hides the go button and "1" shows it.
        RecyclerView.ViewHolder holder = claimed.getChildViewHolder(row(claimed, "北疆国门之旅"));
        TaskMainActivity.taskMainRecyBeanList.get(0).setCollarTaskcState("0");
        claimed.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.go).getVisibility());
        TaskMainActivity.taskMainRecyBeanList.get(0).setCollarTaskcState("1");
        claimed.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.go).getVisibility());
    }

    @Test
    public void newestTabPreviewsAndClaimsATask() {
        // tab(1) is awaited first so home has finished its first load before the newest tab is
        // selected.
        tab(1);
        click(home.findViewById(R.id.newtask));
        RecyclerView newest = tab(2);
        View south = row(newest, "南疆国门之旅");
        assertEquals("领取", text(south, R.id.go));

        // Clicking a row previews that task on the map: the south task has three markers, and the
        // first one's latitude is compared to 24.013 within 1e-6.
        click(south);
        await(() -> home.mapview.getMap().getMapScreenMarkers().size() == 3);
        Marker first = home.mapview.getMap().getMapScreenMarkers().get(0);
        assertEquals(24.013, first.getPosition().latitude, 1e-6);

        // Claiming changes the button label to "进入", adds a second claim row for user 1 on the
        // server, and adds a second entry to the static list.
        click(south.findViewById(R.id.go));
        await(() -> "进入".equals(text(row(newest, "南疆国门之旅"), R.id.go)));
        assertEquals(2, server().filter("claims", "userid", 1).size());
        assertEquals(2, TaskMainActivity.taskMainRecyBeanList.size());
        // The new claim's collarTaskid must be the collarid extra when the now-claimed row's
        // button is clicked.
        int claim = server().filter("claims", "userid", 1).get(1).get("collarTaskid").getAsInt();
        click(row(newest, "南疆国门之旅").findViewById(R.id.go));
        assertEquals(claim, shadowOf(home).getNextStartedActivity().getIntExtra("collarid", 0));
    }

    @Test
    public void claimingAgainIsRefused() {
        tab(1);
        click(home.findViewById(R.id.hottask));
        RecyclerView hottest = tab(3);
        View north = row(hottest, "北疆国门之旅");
        ((TextView) north.findViewById(R.id.go)).setText("领取");
        click(north.findViewById(R.id.go));
        awaitToast("已领取该任务");
        assertEquals(false, ShadowToast.showedToast("领取任务成功"));
    }

    /** The route list of TaskActivity's row (index "1"-"4"), once loaded. */
    private RecyclerView routes(int row, String title) {
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        click(task.findViewById(row));
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("id", 0));
        TaskListDetailActivity detail = Robolectric.buildActivity(TaskListDetailActivity.class, intent).setup().get();
        assertEquals(title, text(detail.getWindow().getDecorView(), R.id.task_name));
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.taskmain_rec);
        await(() -> list.getAdapter() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void myRoutesListEachState() {
        RecyclerView going = routes(R.id.task_go, "正在进行中的路线");
        assertEquals(1, going.getAdapter().getItemCount());
        // The one route in progress has no gateways done out of four, so its progress reads "0/4".
        assertEquals("0/4", text(going.getChildAt(0), R.id.task_pro));

        RecyclerView waiting = routes(R.id.task_wait, "待领取的路线");
        assertEquals(3, waiting.getAdapter().getItemCount());
        // Claiming the first waiting route moves it into the in-progress list: 3 waiting becomes
        // 2, and 1 in progress becomes 2.
        click(waiting.getChildAt(0).findViewById(R.id.go));
        awaitToast("领取成功，请去进行中任务查看");
        assertEquals(2, waiting.getAdapter().getItemCount());
        assertEquals(2, routes(R.id.task_go, "正在进行中的路线").getAdapter().getItemCount());

        assertEquals(0, routes(R.id.task_over, "已完成的路线").getAdapter().getItemCount());
        RecyclerView ended = routes(R.id.task_overdue, "已结束的路线");
        assertEquals("2025国门纪念路线", text(ended.getChildAt(0), R.id.taskname));
    }

    @Test
    public void progressFollowsTheGatewaysDone() {
        // One completed answer is added for user 1's claim on gateway 1, which should count as one
        // gateway done.
        com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
        answer.addProperty("userid", 1);
        answer.addProperty("collarTaskid", 1);
        answer.addProperty("gateway_id", 1);
        answer.addProperty("questionCode", "Q003");
        answer.addProperty("questionChoice", "C");
        answer.addProperty("isComplete", "1");
        server().table("answers").add(answer);
        RecyclerView going = routes(R.id.task_go, "正在进行中的路线");
        // With 1 gateway done out of 4, the count reads "1/4" and the percentage reads "25%" (1 /
        // 4 = 0.25).
        assertEquals("1/4", text(going.getChildAt(0), R.id.task_pro));
        assertEquals("25%", text(going.getChildAt(0), R.id.task_projd));
        assertNotNull((TBProgressView) going.getChildAt(0).findViewById(R.id.progressBar));
    }

    @Test
    public void taskDetailAndIntroductionShowTheTasksText() {
        click(home.findViewById(R.id.taskmain_introduction));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The introduction button passes the current task id 1 as "task", and the detail screen
        // must show that task's title and its taskcDetails text from the server.
        assertEquals(1, intent.getIntExtra("task", 0));
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        await(() -> "北疆国门之旅".equals(text(detail.getWindow().getDecorView(), R.id.content_title)));
        assertEquals(server().find("tasks", "taskcid", 1).get("taskcDetails").getAsString(),
                text(detail.getWindow().getDecorView(), R.id.content_content));

        // IntroductionActivity is also built directly with taskid 2 and data 4, and must then show
        // task 2's title.
        Intent fromMap = new Intent(home, IntroductionActivity.class).putExtra("taskid", 2).putExtra("data", 4);
        IntroductionActivity task = Robolectric.buildActivity(IntroductionActivity.class, fromMap).setup().get();
        await(() -> "西部国门之旅".equals(text(task.getWindow().getDecorView(), R.id.toptxt)));
        click(home.findViewById(R.id.taskpeople_introduction));
        IntroductionActivity about = Robolectric.buildActivity(IntroductionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The people-introduction button opens the same screen, which must show the
        // app_introduction string resource.
        assertEquals(about.getString(R.string.app_introduction), text(about.getWindow().getDecorView(), R.id.intro_content));
    }

    @Test
    public void rankingOpensFromTheMapAndGoesBack() {
        // MapActivity is built with the same three extras the home screen sends, and its ranking
        // button must open TaskRankListActivity.
        MapActivity map = Robolectric.buildActivity(MapActivity.class,
                new Intent().putExtra("taskcid", 1).putExtra("collarid", 1).putExtra("name", "北疆国门之旅")).setup().get();
        click(map.findViewById(R.id.ranking));
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(TaskRankListActivity.class.getName(), intent.getComponent().getClassName());
        TaskRankListActivity ranking = Robolectric.buildActivity(TaskRankListActivity.class, intent).setup().get();
        // The first fragment's list is the claimed list; it must show user 1's single task.
        RecyclerView claimed = (RecyclerView) ranking.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.taskmain_rec);
        await(() -> claimed.getAdapter() != null && claimed.getChildCount() == 1);
        assertEquals("北疆国门之旅", text(claimed.getChildAt(0), R.id.taskname));
        click(ranking.findViewById(R.id.hottask));
        // The hottest button moves the pager to index 2, the third page; after back finishes the
        // screen, three page fragments remain.
        assertEquals(2, ((android.support.v4.view.ViewPager) ranking.findViewById(R.id.taskmain_vpager)).getCurrentItem());
        click(ranking.findViewById(R.id.back));
        assertEquals(true, ranking.isFinishing());
        List<Fragment> pages = ranking.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        // Clears the recorded toasts so that a later toast check does not pick up one left from
        // this test.
        ShadowToast.reset();
    }
}
