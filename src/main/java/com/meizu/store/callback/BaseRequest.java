/*
 * Base for HTTP calls sent through a Volley RequestQueue whose parsed result of type T goes to one
 * ResponseListener. A subclass calls a send method; the build helpers create a ParamsStringRequest
 * or PrioritizedJsonRequest that carries the current priority, is tagged with this object, and has
 * this object as both listener and error listener. Volley then calls onResponse or
 * onErrorResponse, which route to the subclass's handleResponse or handleError. Those report
 * through notifyDataChanged or notifyErrorHappened. Because every built request is tagged with
 * this object, cancel can drop all requests this instance queued.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.meizu.store.application.MApplication;
import com.meizu.store.util.LogUtil;

import java.util.Map;

/**
 * The base class for the request.
 *
 * @param <T> The type of data delivered to the callback, such as UserInfoBean.
 */
public abstract class BaseRequest<T> implements ErrorListener, Listener {
    private final String tag = this.getClass().getSimpleName();

    /**
     * Single receiver of results; while it is null, notifications are only logged and dropped.
     */
    private ResponseListener<T> callback;

    /**
     * Copied into each request when it is built, so a later change only affects requests built
     * afterwards.
     */
    private Priority priority = Priority.NORMAL;
    /**
     * Read from the application object during construction, so MApplication.getInstance() must
     * already return the running application; setRequestQueue can replace it.
     */
    private RequestQueue requestQueue = MApplication.getInstance().getRequestQueue();
    /**
     * Shared with subclasses to turn response text into beans, and used by sendPostWithObject to
     * turn objects into JSON.
     */
    protected Gson gson = new Gson();

    /**
     * Handle the response.
     *
     * @param response The response String from the server.
     */
    protected abstract void handleResponse(String response);

    /**
     * Handle the error.
     *
     * @param error The error from the server...
     */
    protected abstract void handleError(VolleyError error);

    /**
     * Hands the response String to parseResponse.
     */
    @Override
    public void onResponse(Object response) {
        // The cast holds because both request types built here deliver their body as a String.
        parseResponse((String) response);
    }

    /**
     * The context is not kept.
     */
    public BaseRequest(Context context) {
    }

    public BaseRequest(Context context, Priority priority) {
        this(context);
        this.priority = priority;
    }

    protected ParamsStringRequest buildGetRequest(String url, Map<String, String> params, Map<String, String> heads) {
        ParamsStringRequest request = new ParamsStringRequest(url, params, this, this, heads);
        // This tag is what cancel matches through cancelAll(this), and it replaces the tag the
        // request set on itself.
        request.setTag(this);
        request.setPriority(priority);
        return request;
    }

    protected ParamsStringRequest buildPostRequest(String url, Map<String, String> params) {
        // Headers are null here, so ParamsStringRequest falls back to Volley's default headers;
        // Volley sends params as the form body through getParams.
        ParamsStringRequest request = new ParamsStringRequest(Request.Method.POST, url, params, null, this, this);
        request.setTag(this);
        request.setPriority(priority);
        return request;
    }

    protected ParamsStringRequest buildPostRequestWithHeaders(String url, Map<String, String> params, Map<String, String> heads) {
        ParamsStringRequest request = new ParamsStringRequest(Request.Method.POST, url, params, heads, this, this);
        request.setTag(this);
        request.setPriority(priority);
        return request;
    }

    protected PrioritizedJsonRequest buildJsonRequest(String url, String requestBody) {
        // The body is the caller's JSON text, sent unchanged.
        PrioritizedJsonRequest request = new PrioritizedJsonRequest(Request.Method.POST, url, requestBody, this, this);
        request.setTag(this);
        request.setPriority(priority);
        return request;
    }

    public void sendGetRequest(String url, Map<String, String> params) {
        LogUtil.errorTag(tag, "sendGETRequest");
        // The GET constructor appends params to the URL as a query string.
        requestQueue.add(buildGetRequest(url, params, null));
    }

    public void sendGetRequestWithHeaders(String url, Map<String, String> params, Map<String, String> heads) {
        LogUtil.errorTag(tag, "sendGETRequest");
        requestQueue.add(buildGetRequest(url, params, heads));
    }

    public void sendPostRequest(String url, Map<String, String> params) {
        LogUtil.errorTag(tag, "sendPostRequest");
        requestQueue.add(buildPostRequest(url, params));
    }


    /**
     * @param url    The request url...
     * @param object Converted to JSON and sent as the request body.
     */
    public void sendPostWithObject(String url, Object object) {
        requestQueue.add(buildJsonRequest(url, gson.toJson(object)));
    }

    /**
     * Handle the error...
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.errorWithThrowable("onErrorResponse", volleyError);
        this.handleError(volleyError);
    }

    public void parseResponse(String response) {
        this.handleResponse(response);
    }

    public void setCallback(ResponseListener<T> listener) {
        this.callback = listener;
    }

    protected void notifyDataChanged(T data) {
        LogUtil.errorTag(tag, "notifyDataChanged");
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    protected void notifyErrorHappened(String code, String errorMessage) {
        LogUtil.errorTag(tag, "notifyErrorHappened: " + code + "  " + errorMessage);
        if (callback != null) {
            callback.onFailure(code, errorMessage);
        }
    }

    /**
     * Set the priority while in the request queue.
     *
     * @param priority LOW, NORMAL, HIGH or IMMEDIATE.
     */
    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void cancel() {
        LogUtil.errorTag(tag, "cancel");
        // Cancels every queued or running request tagged with this instance, so their listeners
        // are not called.
        requestQueue.cancelAll(this);
    }

    public void setRequestQueue(RequestQueue queue) {
        requestQueue = queue;
    }
}
