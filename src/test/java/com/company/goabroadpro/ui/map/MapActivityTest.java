/*
 * Robolectric tests of the task map screen. Each test logs a user in against the fake server
 * reached through Host and puts that user's profile into the static TaskMainActivity.myInforBean.
 * It then builds MapActivity with taskcid, collarid and name extras and waits for the asynchronous
 * loads instead of assuming them. Checkpoints are picked out of the AMap by the
 * ZgmGatewayAnswerBean attached to each marker, and fleet members by their FleetBean. Static
 * fields on MapActivity (fleet, startlng) outlive one screen, so tests reset or read them
 * directly. Button tests follow each tap to the screen it starts, through the shadow's queue of
 * started intents.
 */
package com.company.goabroadpro.ui.map;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.FleetBean;
import com.company.goabroadpro.bean.MyInforBean;
import com.company.goabroadpro.bean.ZgmGatewayAnswerBean;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.view.answer.AnswerMoreActivity;
import com.company.goabroadpro.view.fragment.RewardFragment;
import com.company.goabroadpro.view.journalism.JournalismActivity;
import com.company.goabroadpro.view.mapleft.AchievementActivity;
import com.company.goabroadpro.view.mapleft.RewardActivity;
import com.company.goabroadpro.view.mapright.IntroductionActivity;
import com.company.goabroadpro.view.mapright.TaskActivity;
import com.company.goabroadpro.view.task.TaskMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.company.goabroadpro.Host.await;
import static com.company.goabroadpro.Host.click;
import static com.company.goabroadpro.Host.login;
import static com.company.goabroadpro.Host.server;
import static com.company.goabroadpro.Host.serverDown;
import static com.company.goabroadpro.Host.serverUp;
import static com.company.goabroadpro.Host.settle;
import static com.company.goabroadpro.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /** The map screen of a task, as a task row's "进入" opens it, for this user. */
    private MapActivity open(int userId, int taskcid) throws Exception {
        login(userId);
        // The profile is set on the static field before the build because the screen is built here
        // without passing through TaskMainActivity.
        TaskMainActivity.myInforBean = GsonUtils.fromJson(server().user(userId).toString(), MyInforBean.class);
        // fleet is static and keeps its value from earlier tests, so it is cleared here and each
        // test sees only what this user's load sets.
        MapActivity.fleet = false;
        // collarid is fixed at 1 and taskcid picks the route: in the tests below, 1 gives four
        // checkpoints and 4 gives a single one.
        Intent intent = new Intent().putExtra("taskcid", taskcid).putExtra("collarid", 1).putExtra("name", "路线");
        // setup() runs the whole create, start, resume and visible sequence, so the screen's first
        // requests are already sent when it returns.
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    /**
     * The checkpoint request fails while the screen is built and then torn down at once, so the
     * failure comes back after destroy; there is no assertion, and the test passes only if that
     * late failure throws nothing.
     */
    @Test
    public void aCheckpointFailureAfterTheScreenClosedIsDropped() throws Exception {
        login(1);
        TaskMainActivity.myInforBean = GsonUtils.fromJson(server().user(1).toString(), MyInforBean.class);
        Intent intent = new Intent().putExtra("taskcid", 1).putExtra("collarid", 1).putExtra("name", "路线");
        // The failing server is restored in finally so that an exception during the build cannot
        // leave it down for the next tests.
        serverDown("BASE_URLc");
        try {
            ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, intent).setup();
            map.pause().stop().destroy();
        } finally {
            serverUp();
        }
        // settle runs after the destroy so that the queued failure is handled inside this test and
        // not in a later one.
        settle();
    }

    /**
     * Keeps only markers whose attached object is a ZgmGatewayAnswerBean, in the map's own order;
     * callers rely on that order, with index 0 as the start and the last index as the end. Fleet
     * markers carry a FleetBean and are left out.
     */
    private static List<Marker> gateways(AMap map) {
        List<Marker> gateways = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getObject() instanceof ZgmGatewayAnswerBean) {
                gateways.add(marker);
            }
        }
        return gateways;
    }

    @Test
    public void checkpointsAndTheRoutesBetweenThem() throws Exception {
        MapActivity map = open(1, 1);
        AMap aMap = map.mapview.getMap();
        // Markers and lines arrive asynchronously, so both counts are awaited: four checkpoints
        // joined one after another give three polylines.
        await(() -> gateways(aMap).size() == 4 && aMap.getPolylines().size() == 3);
        List<Marker> gateways = gateways(aMap);
        // The start, the second checkpoint and the end each have their own icon; the third
        // checkpoint's icon is not checked.
        assertEquals(R.drawable.start2, gateways.get(0).getIcon().getResourceId());
        assertEquals(R.drawable.icon_guomen, gateways.get(1).getIcon().getResourceId());
        assertEquals(R.drawable.end2, gateways.get(3).getIcon().getResourceId());
        assertEquals(49.5978, aMap.getCameraTarget().latitude, 1e-6);
        // The second point of the first line has latitude 43.653, the same latitude the second
        // checkpoint's popup shows as 北纬43.6530°, so the first line runs from the start to that
        // checkpoint.
        assertEquals(43.653, aMap.getPolylines().get(0).getPoints().get(1).latitude, 1e-6);
    }

    @Test
    public void aGatewayWithoutCoordinatesIsSkipped() throws Exception {
        // Route 4 has a checkpoint without coordinates; only one marker appears for it.
        MapActivity map = open(1, 4);
        await(() -> gateways(map.mapview.getMap()).size() == 1);
        // With a single marker there is no pair to join, so no polyline is drawn.
        assertEquals(0, map.mapview.getMap().getPolylines().size());
    }

    @Test
    public void ownPositionIsKeptAndAFleetMemberUploadsIt() throws Exception {
        MapActivity map = open(1, 1);
        // Waits until one own position is stored in the static startlng and the server's record
        // for motorcade 1 holds latitude 39.9087, which shows that user 1 uploaded the position.
        await(() -> MapActivity.startlng.size() == 1
                && "39.9087".equals(server().find("motorcades", "motorcadeId", "1").get("motorcadeLat").getAsString()));
        // Fleet members show as markers that carry a FleetBean, so any such marker on screen is
        // enough.
        await(() -> {
            for (Marker marker : map.mapview.getMap().getMapScreenMarkers()) {
                if (marker.getObject() instanceof FleetBean) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aUserOutsideTheFleetUploadsNothing() throws Exception {
        // User 2 is not in motorcade 1: after its own position is kept, fleet stays false and the
        // motorcade's latitude keeps its seeded 49.5900 and not the 39.9087 that user 1 writes.
        open(2, 1);
        await(() -> MapActivity.startlng.size() == 1);
        assertFalse(MapActivity.fleet);
        assertEquals("49.5900", server().find("motorcades", "motorcadeId", "1").get("motorcadeLat").getAsString());
    }

    @Test
    public void aSecondMapEntryKeepsItsOwnTrack() throws Exception {
        open(1, 1);
        // startlng is static; nulling it between the two entries checks that the second screen
        // builds its own list and does not reuse the first one's.
        MapActivity.startlng = null;
        open(1, 1);
        await(() -> MapActivity.startlng != null && MapActivity.startlng.size() == 1);
    }

    @Test
    public void tappingAGatewayShowsItsPopup() throws Exception {
        MapActivity map = open(1, 1);
        // Building TaskMainActivity writes the selected task under "selete_task" in SpUtils; the
        // marker is tapped only after that value reads "1".
        Robolectric.buildActivity(TaskMainActivity.class).setup();
        await(() -> "1".equals(SpUtils.getInstance(map).getString("selete_task", "")));
        AMap aMap = map.mapview.getMap();
        await(() -> gateways(aMap).size() == 4);
        // Index 1 is the second checkpoint, 二连浩特口岸, the one that the polyline check above ties to
        // latitude 43.653.
        aMap.clickMarker(gateways(aMap).get(1));
        // The marker's popup is a PopupWindow, taken here as the latest one the application shadow
        // recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("二连浩特口岸", text(content, R.id.name));
        assertEquals("距离国门点还剩4步", text(content, R.id.name4));
        // The coordinate line fills in after the popup shows, so it is awaited, while the name and
        // the step count are already set.
        await(() -> text(content, R.id.name2).equals("北纬43.6530°，东经111.9770°附近"));

        // The detail row starts JournalismActivity with the checkpoint id as the string "2" and
        // dismisses the popup.
        click(content.findViewById(R.id.detail_rel));
        Intent page = shadowOf(map).getNextStartedActivity();
        assertEquals(JournalismActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("id"));
        assertFalse(popup.isShowing());
    }

    /**
     * Each call takes one intent off the shadow's queue, so the clicks must be checked in the same
     * order they are made.
     */
    private String opens(MapActivity map, int button) {
        click(map.findViewById(button));
        return shadowOf(map).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MapActivity map = open(1, 1);
        // The quiz button passes the route's taskcid on as the int extra "taskid".
        click(map.findViewById(R.id.answer_ti));
        Intent answer = shadowOf(map).getNextStartedActivity();
        assertEquals(AnswerMoreActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(1, answer.getIntExtra("taskid", 0));
        assertEquals(IntroductionActivity.class.getName(), opens(map, R.id.introductions));
        assertEquals(TaskActivity.class.getName(), opens(map, R.id.task));
        assertEquals(AchievementActivity.class.getName(), opens(map, R.id.achievement));
        assertEquals(RewardActivity.class.getName(), opens(map, R.id.reward));

        // The two left-hand screens are then built on their own to check their first state.
        AchievementActivity achievement = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        assertEquals("成就", text(achievement.getWindow().getDecorView(), R.id.toptxt));
        click(achievement.findViewById(R.id.back));
        assertTrue(achievement.isFinishing());

        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class).setup().get();
        // RewardActivity shows RewardFragment as its first fragment and opens a dialog at once;
        // tapping its reward_get button dismisses it.
        assertTrue(reward.getSupportFragmentManager().getFragments().get(0) instanceof RewardFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.reward_get));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(map.findViewById(R.id.back));
        assertTrue(map.isFinishing());
    }

    @Test
    public void theGuideShowsOnceAndItsButtonsWork() throws Exception {
        // The guide overlay steps forward with each button: bt_11 is removed once tapped, and
        // after bt_22 and bt_44 the whole tgall overlay is gone.
        MapActivity map = open(1, 1);
        assertNotNull(map.findViewById(R.id.bt_11));
        click(map.findViewById(R.id.bt_11));
        assertNull(map.findViewById(R.id.bt_11));
        click(map.findViewById(R.id.bt_22));
        click(map.findViewById(R.id.bt_44));
        assertNull(map.findViewById(R.id.tgall));

        // A second map screen in the same test, even without the "name" extra, shows no overlay,
        // so the record that the guide was seen outlives the first activity.
        MapActivity again = Robolectric.buildActivity(MapActivity.class,
                new Intent().putExtra("taskcid", 1).putExtra("collarid", 1)).setup().get();
        assertNull(again.findViewById(R.id.tgall));
    }
}
