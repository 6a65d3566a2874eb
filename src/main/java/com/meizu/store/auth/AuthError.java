package com.meizu.store.auth;

/**
 * Why a sign-in or user info request failed: the request's error code and message.
 */
public class AuthError {
    private final String code;
    private final String message;

    public AuthError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
