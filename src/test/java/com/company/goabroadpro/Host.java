package com.company.goabroadpro;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapi.URLConstant;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
                noCrash();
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

    private static final Map<Field, String> addresses = new HashMap<>();
    private static ServerSocket silent;

    /**
     * Points these addresses of URLConstant (none named: all of them) at a port that takes requests and
     * answers none: the requests sent to them until serverUp fail then, as on a lost connection.
     */
    public static void serverDown(String... names) {
        List<String> only = Arrays.asList(names);
        try {
            silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            final ServerSocket listening = silent;
            final List<Socket> held = new ArrayList<>();
            Thread holder = new Thread(() -> {
                try {
                    while (true) {
                        held.add(listening.accept());
                    }
                } catch (IOException closed) {
                    for (Socket socket : held) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
            holder.setDaemon(true);
            holder.start();
            for (Field field : URLConstant.class.getFields()) {
                if (field.getType() == String.class && !addresses.containsKey(field)
                        && (only.isEmpty() || only.contains(field.getName()))) {
                    String address = (String) field.get(null);
                    addresses.put(field, address);
                    field.set(null, address.replaceFirst(":\\d+", ":" + silent.getLocalPort()));
                }
            }
        } catch (IOException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The addresses back, and the requests still waiting at the silent port fail. */
    public static void serverUp() {
        try {
            for (Map.Entry<Field, String> saved : addresses.entrySet()) {
                saved.getKey().set(null, saved.getValue());
            }
            addresses.clear();
            if (silent != null) {
                silent.close();
                silent = null;
            }
        } catch (IOException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static volatile Throwable crash;

    /** What the app let escape on its main thread (RxJava hands it on); on a device the app would end. */
    public static void crashed(Throwable error) {
        crash = error;
    }

    private static void noCrash() {
        Throwable error = crash;
        if (error != null) {
            crash = null;
            throw new AssertionError("the app crashed", error);
        }
    }

    public static StandInServer server() {
        return StandInServer.running();
    }
}
