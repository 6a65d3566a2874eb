/*
 * Modal prompt that shows a new version's name, download size and change log from a check
 * response. Its skip and later buttons hand off to an UpdateDialogCallback. The response must be
 * set before the first show, because the views are filled once in onCreate. Both setters return
 * the dialog for chaining.
 */
package com.meizu.store.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.net.response.update.CheckUpdateResponse;
import com.meizu.store.util.NumberUtil;

public class UpdateDialog extends Dialog {
    /**
     * Read by the button listeners; when it is null, the buttons simply dismiss.
     */
    UpdateDialogCallback callback;
    private TextView versionText;
    private TextView sizeText;
    private TextView logText;
    private TextView skipButton;
    private TextView laterButton;
    private CheckUpdateResponse response;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close it, so only the two buttons dismiss the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_update);
        initViews();
        // Data is bound only once here, so a response set after the dialog was first shown is not
        // displayed.
        bindData();
    }

    private void initViews() {
        versionText = (TextView) findViewById(R.id.new_version);
        sizeText = (TextView) findViewById(R.id.update_info);
        logText = (TextView) findViewById(R.id.update_content);
        skipButton = (TextView) findViewById(R.id.dialog_button_skip);
        laterButton = (TextView) findViewById(R.id.dialog_button_later);
    }

    private void bindData() {
        skipButton.setOnClickListener(new SkipClickListener(this));
        laterButton.setOnClickListener(new LaterClickListener(this));
        if (null != response) {
            String versionInfo = response.getVersionInfo();
            // When the server gives no version text, one is built from the numeric version code.
            if (TextUtils.isEmpty(response.getVersionInfo())) {
                // 版本号不足4位时补0, 再按 x.y.zz 格式拼接
                String versionCodeStr = Integer.toString(response.getNewVersion());
                int length = 4;
                int versionLength = 0;
                // Codes shorter than four digits are left-padded with zeros, and longer codes keep
                // their length. Example: 123 becomes 0123 and gives 0.1.23, while 12345 gives
                // 12.3.45.
                if (versionCodeStr.length() < length) {
                    versionLength = versionCodeStr.length();
                    for (int i = 0; i < length - versionLength; ++i) {
                        versionCodeStr = "0" + versionCodeStr;
                    }
                } else {
                    length = versionCodeStr.length();
                }
                // The last two digits form the third part, the digit before them the second, and
                // all remaining leading digits the first.
                String versionOne = versionCodeStr.substring(0, length - 3);
                String versionTwo = versionCodeStr.substring(length - 3, length - 2);
                String versionThree = versionCodeStr.substring(length - 2);
                versionInfo = versionOne + "." + versionTwo + "." + versionThree;
            }
            versionText.setText(String.format(getContext().getString(R.string.update_version), versionInfo));
            // Converts bytes to megabytes; for example, 5242880 bytes gives 5.0 before formatting.
            float sizeMB = response.getTargetSize() * 1.0f / 1024 / 1024;
            sizeText.setText(String.format(getContext().getString(R.string.update_size), NumberUtil.formatFloat(sizeMB)));
            if (null != response.getUpdateLog()) {
                logText.setText(response.getUpdateLog());
            } else {
                // Fixed fallback text used when the response has no update log.
                logText.setText("小编很懒,什么都没有写!");
            }
        }
    }

    public UpdateDialog setCallback(UpdateDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public UpdateDialog setResponse(CheckUpdateResponse response) {
        this.response = response;
        return this;
    }
}
