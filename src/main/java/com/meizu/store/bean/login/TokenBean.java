/*
 * Only the access and refresh tokens have getters; the type, scope, open id and lifetime are
 * stored but cannot be read back here.
 */
package com.meizu.store.bean.login;

/**
 * An account service token, as TokenCallback fills it from FlymeTokenResponse.
 */
public class TokenBean {
    private String accessToken;
    private String tokenType;
    /**
     * login stores this in preferences and sends it on the next login as a refresh-token grant.
     */
    private String refreshToken;
    private String scope;
    private String openId;
    /**
     * 0 when never set.
     */
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
