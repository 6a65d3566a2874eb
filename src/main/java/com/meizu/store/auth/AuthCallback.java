/*
 * onSuccess takes Object, so a receiver must cast it to TokenBean itself.
 */
package com.meizu.store.auth;

/**
 * Receives the outcome of a sign-in; onSuccess gets a TokenBean.
 */
public interface AuthCallback {
    void onSuccess(Object t);

    void onError(AuthError error);

    void onCancel();
}
