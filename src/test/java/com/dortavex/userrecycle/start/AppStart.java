package com.dortavex.userrecycle.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.mainmvp.home.splash.SplashActivity;
import com.dortavex.userrecycle.utils.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.device.AndroidKeyStoreStandIn;
import stub.server.BackendServer;

/**
 * The app's start in the host (README: "Start the app"); no test. Registers the device's key store
 * stand-in as a phone does at process start, starts the backend stand-in on localhost, points the
 * server_address preference at it, launches SplashActivity as the launcher intent does, runs the
 * main looper past the splash delay, and for each activity shown prints its class and visible
 * texts and writes a PNG of its window to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Security.addProvider(new AndroidKeyStoreStandIn());
        BackendServer server = BackendServer.start(0);
        UserRecycleApplication app = (UserRecycleApplication) RuntimeEnvironment.getApplication();
        SpUtil.put(app, "server_address", server.url());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        File dir = new File("target/start");
        dir.mkdirs();
        for (int i = 1; shown != null && i <= 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            List<String> texts = new ArrayList<>();
            View root = shown.getWindow().getDecorView();
            collect(root, texts);
            System.out.println("SCREEN " + i + ": " + shown.getClass().getName() + " " + texts);
            Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream o = new FileOutputStream(new File(dir, i + "-" + shown.getClass().getSimpleName() + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("  asks the system for: " + next.getAction());
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(c, next).setup().get();
        }
        server.stop();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
