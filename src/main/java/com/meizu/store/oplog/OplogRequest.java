/*
 * Sends log requests as strings through the application's secondary request queue; responses and
 * errors are only written to the debug log, so callers receive nothing back.
 */
package com.meizu.store.oplog;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.application.MApplication;
import com.meizu.store.callback.BaseRequest;
import com.meizu.store.util.LogUtil;

public class OplogRequest extends BaseRequest<String> {
    private static final String TAG = OplogRequest.class.getSimpleName();

    public OplogRequest(Context context) {
        super(context);
        // Runs after super(context), so the queue is set once the base constructor has finished.
        setRequestQueue(MApplication.getInstance().getSecondaryRequestQueue());
    }

    @Override
    protected void handleResponse(String response) {
        LogUtil.debugTag(TAG, "disposeResponse: " + response);
    }

    @Override
    protected void handleError(VolleyError error) {
        LogUtil.debugTag(TAG, "disposeVolleyError: " + error.toString());
    }
}
