// Host's part of the start (Robolectric as the device): starts the shop server replacement on loopback, points
// the app at it (shop.server), opens the manifest's launcher activity with the real Application, leaves the guide
// as a user does, and for each screen prints its visible texts and saves a PNG under target/screens/.
package apphost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.ifcoo.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static int screen;

    public static void main(String[] args) {
        ShopServer server = ShopServer.start(0);
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getPort() + "/");
        System.out.println("shop server replacement on " + System.getProperty("shop.server"));
        boolean ok = JUnitCore.runClasses(AppStart.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity guide = open(launch);
        guide.findViewById(R.id.guide_skip).performClick();
        Activity main = open(shadowOf(guide).getNextStartedActivity());
        // the user taps the classify tab, then the mine tab
        tab(main, 1, "classify");
        tab(main, 3, "mine");
        // the cart tab asks a logged-out user to log in; the user logs in with the demo account
        ((ViewGroup) main.findViewById(R.id.main_bar)).getChildAt(2).performClick();
        settle();
        Activity login = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((TextView) login.findViewById(com.brivelor.mine.R.id.mine_login_et_user_name)).setText("13800000000");
        ((TextView) login.findViewById(com.brivelor.mine.R.id.mine_login_et_pwd)).setText("123456");
        login.findViewById(com.brivelor.mine.R.id.mine_login_btn).performClick();
        settle();
        tab(main, 2, "cart");
    }

    private static void tab(Activity main, int position, String name) throws Exception {
        ((ViewGroup) main.findViewById(R.id.main_bar)).getChildAt(position).performClick();
        settle();
        show("MainActivity-" + name, main.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        show(cls.getSimpleName(), activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show(cls.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
        }
        return activity;
    }

    /** Lets the screen get its answers and images: 5 s of the main looper. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", ++screen + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
