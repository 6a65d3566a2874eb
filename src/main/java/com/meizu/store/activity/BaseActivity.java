package com.meizu.store.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.a.z;
import android.support.v7.app.al;

import com.d.a.g;
import com.meizu.store.R;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.util.PrefUtils;

public class BaseActivity extends al {
    @Override
    protected void onCreate(@z Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarTint();
        g.b(this);
        g.a(getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        g.a(this);
        g.b(getClass().getName());
    }

    private void setStatusBarTint() {
        boolean isFlymeRom = PrefUtils.getBoolean(this, "IS_FLYME_ROM_FLAG", false);
        String deviceModel = DeviceInfo.getInstance().deviceModel;
        if (Build.VERSION.SDK_INT >= 19) {
            // translucent status bar and navigation bar
            getWindow().addFlags(67108864);
            getWindow().addFlags(134217728);
            com.a.a.b_2 tintManager = new com.a.a.b_2(this);
            tintManager.a(true);
            tintManager.b(true);
            if (isFlymeRom) {
                if (deviceModel.equalsIgnoreCase("M1 METAL")) {
                    tintManager.d(R.color.color_ffffff);
                    tintManager.f(R.color.color_ffffff);
                } else {
                    tintManager.d(R.color.tint_bg_color_orange);
                    tintManager.f(R.color.tint_bg_color_orange);
                }
            } else {
                tintManager.d(R.color.tint_bg_color_orange);
                tintManager.f(R.color.tint_bg_color_orange);
            }
        }
    }
}
