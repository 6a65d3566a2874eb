package com.meizu.store.auth;

/**
 * A failed sign-in or user info request.
 */
public class AuthError {
}
