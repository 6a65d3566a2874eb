/*
 * Volley request that posts a JSON body text as given and hands the raw response text back as a
 * String, with a priority the queue can order by.
 */
package com.meizu.store.callback;

import com.android.volley.NetworkResponse;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

/**
 * The Prioritized json request to wrap the String which sent to the server.
 */
public class PrioritizedJsonRequest extends JsonRequest<String> {

    private Priority priority = Priority.NORMAL;

    public PrioritizedJsonRequest(int method, String url, String requestBody, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset named in the Content-Type header, which HttpHeaderParser
            // treats as ISO-8859-1 when none is given; an unsupported name falls back to the
            // platform default below.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // The response's cache headers decide how Volley may cache it.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }
}
