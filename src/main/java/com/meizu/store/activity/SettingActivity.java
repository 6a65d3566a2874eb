/*
 * Settings screen with rows for clearing the cache, checking for an update, opening feedback and
 * logging out. onCreate runs its steps in order. The cache size is computed before the views are
 * set up so it can be shown, and views are looked up before listeners are attached. The
 * UpdateChecker serves the update row and is released in onDestroy. Logging out does no work here:
 * the screen finishes with RESULT_OK so that a caller which started it for a result can act on
 * that.
 */
package com.meizu.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.update.UpdateChecker;
import com.meizu.store.util.Analytics;
import com.meizu.store.util.CacheUtils;
import com.meizu.store.widget.view.MActionBar;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private MActionBar actionBar;
    private View clearCacheItem;
    private TextView cacheSizeView;
    private View feedbackItem;
    private View logoutItem;
    private TextView versionView;
    private View updateItem;
    /**
     * Text form of the cache directory size. It stays null if measuring fails, and the size label
     * then shows nothing.
     */
    private String cacheSize;
    private UpdateChecker updateManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_setting);
        loadCacheSize();
        initViews();
        bindClickListeners();
        updateManager = new UpdateChecker(this,true);
    }

    private void loadCacheSize() {
        try {
            // Any failure while measuring is only printed, so the screen still opens.
            cacheSize = CacheUtils.getCacheSize(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        clearCacheItem = findViewById(R.id.clear_cache_item);
        updateItem = findViewById(R.id.update_item);
        feedbackItem = findViewById(R.id.feedback_item);
        cacheSizeView = (TextView) findViewById(R.id.clear_cache_size);
        actionBar = (MActionBar) findViewById(R.id.action_bar);
        logoutItem = findViewById(R.id.logout_item);
        versionView = (TextView) findViewById(R.id.version);
        cacheSizeView.setText(cacheSize);
        // Concatenating with an empty string turns a null versionName into the text "null" instead
        // of passing null to setText.
        versionView.setText(DeviceInfo.getInstance().versionName + "");
        actionBar.setLeft(R.drawable.back_normal_selector, null, new SettingBackListener(this), null);
        actionBar.getTvTitle().setText(R.string.setting_tx);
    }

    private void bindClickListeners() {
        clearCacheItem.setOnClickListener(this);
        updateItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_cache_item:
                CacheUtils.clearCache(this);
                // After clearing, the size label is blanked rather than measured again.
                cacheSizeView.setText("");
                Analytics.onEventSimple(Analytics.SETTING_CLEAN_CACHE);
                break;
            case R.id.update_item:
                updateManager.checkUpdate(this);
                Analytics.onEventSimple(Analytics.SETTING_CHECK_UPDATE);
                break;
            case R.id.feedback_item:
                Intent intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.logout_item:
                Analytics.onEventSimple(Analytics.SETTING_EXIT_ACCOUNT);
                // RESULT_OK is the caller's only sign that the user chose to log out.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // release gets this activity, the same context that was passed when the checker was built.
        updateManager.release(this);
        super.onDestroy();
    }
}
