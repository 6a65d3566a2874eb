/*
 * Field names use snake_case and match the JSON keys exactly, so renaming a field stops it being
 * filled unless an annotation maps it. The getters keep the underscores.
 */
package com.meizu.store.net.response.login;

/**
 * The account service's token answer; field names are the JSON keys.
 */
public class FlymeTokenResponse {
    private String access_token;
    private String token_type;
    private String refresh_token;
    private String scope;
    private String open_id;
    /**
     * A long that reads as 0 when the key is absent.
     */
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getOpen_id() {
        return open_id;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
