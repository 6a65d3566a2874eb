/*
 * Callback contract with one method for success data and one for failure, which takes a code and a
 * message.
 */
package com.meizu.store.callback;

public interface ResponseListener<T> {
    void onSuccess(T data);

    void onFailure(String code, String message);
}
