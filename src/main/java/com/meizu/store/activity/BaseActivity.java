/*
 * Base activity for screens such as the feedback, settings and web screens. On each resume it
 * makes the system bars translucent and tints them, then reports the resume and page start to
 * Umeng analytics under the concrete class name. On stop it reports the matching pause and page
 * end. The tint depends on a Flyme flag that MApplication stores in preferences at startup and on
 * the device model cached in DeviceInfo, so both must be set before any activity resumes.
 */
package com.meizu.store.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.meizu.store.R;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.util.PrefUtils;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tinting runs on every resume rather than once in onCreate, so the flags and tint are
        // applied again each time the screen returns to the foreground.
        setStatusBarTint();
        MobclickAgent.onResume(this);
        // getClass() gives the subclass, so each screen is tracked under its own fully qualified
        // name, and onStop ends the page with that same name.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName());
    }

    private void setStatusBarTint() {
        boolean isFlymeRom = PrefUtils.getBoolean(this, "IS_FLYME_ROM_FLAG", false);
        String deviceModel = DeviceInfo.getInstance().deviceModel;
        // Translucent bars and tinting need KitKat or later; below it the window keeps its default
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // translucent status bar and navigation bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // Only a Flyme ROM whose model equals "M1 METAL", ignoring case, gets white bars;
            // other Flyme models and every non-Flyme device get the orange tint.
            if (isFlymeRom) {
                if (deviceModel.equalsIgnoreCase("M1 METAL")) {
                    tintManager.setStatusBarTintResource(R.color.color_ffffff);
                    tintManager.setNavigationBarTintResource(R.color.color_ffffff);
                } else {
                    tintManager.setStatusBarTintResource(R.color.tint_bg_color_orange);
                    tintManager.setNavigationBarTintResource(R.color.tint_bg_color_orange);
                }
            } else {
                tintManager.setStatusBarTintResource(R.color.tint_bg_color_orange);
                tintManager.setNavigationBarTintResource(R.color.tint_bg_color_orange);
            }
        }
    }
}
