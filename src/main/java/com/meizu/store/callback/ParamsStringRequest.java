/*
 * Volley string request that can carry form params, extra headers and a priority. The GET
 * constructor folds params into a URL-encoded query string and passes null params on. The general
 * constructor keeps params for getParams, which Volley uses to build a form body for POST. Null
 * params or headers fall back to Volley's defaults.
 */
package com.meizu.store.callback;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ParamsStringRequest extends StringRequest {
    private Map<String, String> params;
    private Map<String, String> headers;

    private Priority priority = Priority.NORMAL;

    public ParamsStringRequest(int method, String url, Map<String, String> params, Map<String, String> headers, Listener<String> listener,
                               ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.params = params;
        this.headers = headers;
        this.setTag(this);
        // Sets a 3000 ms first timeout, up to 3 retries, and a multiplier of 1.0 that adds the
        // current timeout on each retry, giving 3000, 6000, 12000 and 24000 ms.
        this.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 1.0f));
    }

    public ParamsStringRequest(String url, Map<String, String> params, Listener<String> listener, ErrorListener errorListener, Map<String, String> headers) {
        this(Method.GET, buildUrl(url, params), null, headers, listener, errorListener);
    }

    /**
     * Joins each entry as URL-encoded key=value followed by '&', so {q: "a b"} gives "q=a+b&".
     * Returns null for a null or empty map. UTF-8 is always available on Java, so the catch only
     * wraps the checked exception.
     */
    private static String encodeParams(Map<String, String> params) {
        String encodedParams = null;
        if (params != null && params.size() > 0) {
            StringBuilder encodedParamsBuilder = new StringBuilder();
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    encodedParamsBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    encodedParamsBuilder.append('=');
                    encodedParamsBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    encodedParamsBuilder.append('&');
                }
                encodedParams = encodedParamsBuilder.toString();
            } catch (UnsupportedEncodingException uee) {
                throw new RuntimeException("Encoding not supported: " + "UTF-8", uee);
            }
        }
        return encodedParams;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params != null ? params : super.getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    /**
     * For example, url "/list" with {page: "2"} becomes "/list?page=2&", while null or empty
     * params leave the url unchanged.
     */
    private static String buildUrl(String url, Map<String, String> params) {
        if (params != null && params.size() > 0) {
            return url + "?" + encodeParams(params);
        }
        return url;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }
}
