/*
 * Runs the app's launch activity under Robolectric with native graphics against the local
 * StoreServer, then reports what the first screen shows. start finds the launcher activity through
 * the package manager and adds a status bar inset. It then advances the main looper in 25 ms steps
 * until the full-screen ad layout is gone and the home RecyclerView has children. Finally it
 * prints the visible texts and draws the decor view into a PNG. gone, floorsShown and printTexts
 * only read the activity's views.
 */
package com.meizu.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import com.meizu.store.screen.main.Main2ActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the stand-in server, points the proxy at it, launches the
 * manifest's launcher activity under Robolectric, waits until the splash is gone and the home floors
 * show, prints the screen's visible texts and writes target/launcher.png. Kept out of the normal
 * test run; run it with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // StoreStub.start also sets the JVM proxy, so every request after this line reaches the
        // local server.
        System.out.println("stand-in server on port " + StoreStub.start());
        // Set up before the activity is built, because setup() runs the whole lifecycle through
        // resume in one go.
        Main2ActivityTest.bindUpdateService();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the manifest's launch intent, so changing the launcher activity
        // needs no change here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // Robolectric has no status bar: the window gets its inset, as from the system, so the layouts that fit the
        // system windows sit below the tinted bar.
        int statusBar = app.getResources().getDimensionPixelSize(app.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        root.setOnApplyWindowInsetsListener((view, insets) -> view.onApplyWindowInsets(
                new WindowInsets.Builder(insets).setSystemWindowInsets(Insets.of(0, statusBar, 0, 0)).build()));
        // Requests a fresh insets pass, so the listener above is applied to views that are already
        // attached.
        root.requestApplyInsets();
        // Runs at most 400 rounds of 25 ms, about 10 s of looper time, and stops early once both
        // conditions hold; the outcome is printed rather than asserted.
        for (int i = 0; i < 400 && !(gone(activity, R.id.ad_fullscreen_layout) && floorsShown(activity)); i++) {
            // The real sleep gives background threads time to answer before the looper clock moves
            // on.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        System.out.println("splash gone: " + gone(activity, R.id.ad_fullscreen_layout) + ", home floors shown: " + floorsShown(activity));
        printTexts(root);
        // Sized from the decor view's laid-out size; createBitmap throws if the width or height is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launcher.png (" + root.getWidth() + "x" + root.getHeight() + ")");
        StoreStub.stop();
    }

    private static boolean gone(Activity activity, int id) {
        // Throws if the id is not in the current layout, because findViewById then returns null.
        return activity.findViewById(id).getVisibility() == View.GONE;
    }

    private static boolean floorsShown(Activity activity) {
        RecyclerView floors = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // getGlobalVisibleRect is false when the list is entirely off screen or clipped away, so
        // having children is not enough on its own.
        return floors != null && floors.getGlobalVisibleRect(new Rect()) && floors.getChildCount() > 0;
    }

    private static void printTexts(View view) {
        // Stops at hidden or off-screen views, so their whole subtree is skipped; empty texts are
        // never printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
