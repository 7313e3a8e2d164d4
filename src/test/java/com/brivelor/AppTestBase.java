package com.brivelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.brivelor.baselib.http.HttpClient;
import com.brivelor.baselib.util.ActivityManagerUtils;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests. Each test class gets one shop server replacement on a free
 * loopback port, and the app (real Application from the manifest) is pointed at it through the
 * system property shop.server. Robolectric gives each test fresh SharedPreferences and databases;
 * after each test the app's static state is reset too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        useServer(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpClient.SERVER_PROPERTY);
    }

    /**
     * Replaces the class's server by one reading its data from dataDir (null: stubs/server/data).
     */
    public static void useServer(File dataDir) {
        if (server != null) {
            server.stop();
        }
        if (dataDir != null) {
            System.setProperty("shop.server.data", dataDir.getPath());
        }
        server = ShopServer.start(0);
        System.clearProperty("shop.server.data");
        System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
    }

    /**
     * A copy of stubs/server/data in a temp dir, with shop.json changed by edit.
     */
    public static File dataWith(UnaryOperator<String> edit) throws IOException {
        Path from = new File("stubs/server/data").toPath();
        Path to = Files.createTempDirectory("shopdata");
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else if (p.getFileName().toString().equals("shop.json")) {
                    String json = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                    Files.write(target, edit.apply(json).getBytes(StandardCharsets.UTF_8));
                } else {
                    Files.copy(p, target);
                }
            }
        }
        return to.toFile();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * POSTs the fields (name, value pairs) to the server with the saved token; the whole envelope.
     */
    protected static JsonObject call(String api, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/Jsonapi/" + api + "?user_token="
                        + SharedPreferenceUtils.getString("user_token", ""))
                .post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until condition holds, moving its clock on with real time (so delayed posts
     * run too); fails after 30 s.
     */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Scrolls list to its end and lets it go idle, as a user's fling does, until condition holds
     * (pictures loading meanwhile may push the end out of view again).
     */
    public static void scrollToEndUntil(String what, RecyclerView list, BooleanSupplier condition) {
        idleUntil(what, () -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return false;
        });
    }

    /**
     * Lets the next tap through as a user's would be, a while after the one before (the app drops taps
     * within a second of each other).
     */
    public static void allowNextTap() {
        try {
            field(CommonUtils.class, "sLastClickTime").setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ARouter initialises once a process and keeps the first test's Application; each test has a new
     * one, from which routes must start activities.
     */
    @Before
    public void pointRoutesAtThisApp() throws Exception {
        for (String cls : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            field(Class.forName(cls), "mContext").set(null, RuntimeEnvironment.getApplication());
        }
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    /**
     * Static state of the app that outlives a Robolectric test: the activity stack, the fast-click guard,
     * the EventBus subscriptions of screens that are never destroyed, FileProvider's roots (this test's
     * folders).
     */
    @After
    public void resetAppState() throws Exception {
        ((List<?>) field(ActivityManagerUtils.class, "mActivities").get(ActivityManagerUtils.getInstance())).clear();
        allowNextTap();
        field(EventBus.class, "defaultInstance").set(null, null);
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
