package com.company.goabroadpro;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.company.goabroadpro.utils.SpUtils;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the app's requests answer on other threads, so the main looper is run until they land.
 */
public final class Host {
    private Host() {
    }

    /** Runs the main looper, a frame at a time, until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets answers still on their way land (a screen may send the same request twice). */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            await(() -> true);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until a toast with this text shows. */
    public static void awaitToast(final String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap, then the main looper runs (taps are debounced until it does). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh stand-in, and this user logged in (as the login screens leave it). */
    public static void login(int userId) throws Exception {
        server().reset();
        JsonObject user = server().user(userId);
        SpUtils sp = SpUtils.getInstance(AbroadApplication.mApp);
        sp.saveString("userId", String.valueOf(userId));
        sp.saveString("telephone", user.get("telephone").getAsString());
        sp.saveString("openID", user.get("wxOpenId").getAsString());
        sp.saveString("ginStatus", user.get("loginStatus").getAsString());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static StandInServer server() {
        return StandInServer.running();
    }
}
