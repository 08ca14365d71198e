/*
 * Robolectric tests of first-run onboarding. GuideActivity pages through five screens with one dot
 * per page and leads to JoinActivity from the last one. Choosing "student" in JoinActivity starts
 * WriteInforActivity, which checks the form, saves it to the fake server and goes on to
 * TaskMainActivity, finishing both screens. IdentityActivity only has to open.
 */
package com.company.goabroadpro.view.guide;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.company.goabroadpro.R;
import com.company.goabroadpro.view.task.TaskMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.company.goabroadpro.Host.await;
import static com.company.goabroadpro.Host.click;
import static com.company.goabroadpro.Host.login;
import static com.company.goabroadpro.Host.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Test
    public void fivePagesWithDotsAndTheLastLeadsToTheIdentityChoice() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.answer_viewpager);
        LinearLayout dots = (LinearLayout) guide.findViewById(R.id.main_linear);
        View getTask = guide.findViewById(R.id.gettask);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        // The enabled dot marks the current page, and the gettask button stays hidden until the
        // last page.
        assertTrue(dots.getChildAt(0).isEnabled());
        assertEquals(View.GONE, getTask.getVisibility());

        // A jump without smooth scroll still moves the enabled dot to page 4 and shows the gettask
        // button.
        pager.setCurrentItem(4, false);
        assertTrue(dots.getChildAt(4).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertEquals(View.VISIBLE, getTask.getVisibility());
        click(getTask);
        assertEquals(JoinActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide finishes as it starts JoinActivity, so back does not return to it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aStudentFillsInDetailsAndGoesHome() throws Exception {
        login(2);
        // loginStatus "0" on the server marks user 2 as not yet set up before the join flow
        // starts.
        server().user(2).addProperty("loginStatus", "0");
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        click(join.findViewById(R.id.student));
        // The static JoinActivity.status holds the chosen identity; the student choice stores 1,
        // and the details form then shows the school field.
        assertEquals(1, JoinActivity.status);
        Intent write = shadowOf(join).getNextStartedActivity();
        WriteInforActivity infor = Robolectric.buildActivity(WriteInforActivity.class, write).setup().get();
        assertEquals(View.VISIBLE, infor.findViewById(R.id.et_school).getVisibility());

        ((EditText) infor.findViewById(R.id.et_name)).setText("李华");
        click(infor.findViewById(R.id.submit));
        // With only the name filled, submit stops at "请填写完整信息" and sends nothing.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) infor.findViewById(R.id.et_school)).setText("边疆大学");
        click(infor.findViewById(R.id.submit));
        // A complete form finishes both the form and JoinActivity and opens TaskMainActivity; the
        // server then holds loginStatus "1" and the given school.
        await(() -> infor.isFinishing());
        assertTrue(join.isFinishing());
        assertEquals(TaskMainActivity.class.getName(), shadowOf(infor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", server().user(2).get("loginStatus").getAsString());
        assertEquals("边疆大学", server().user(2).get("school").getAsString());
    }

    @Test
    public void identityScreenOpens() {
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        assertFalse(identity.isFinishing());
    }
}
