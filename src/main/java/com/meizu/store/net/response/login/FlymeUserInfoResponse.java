/*
 * Adds a nested value holding nickname and icon to the inherited status code. value is null when
 * its key is missing, so check code and value before reading either field.
 */
package com.meizu.store.net.response.login;

import com.meizu.store.net.response.AbsResponse;

/**
 * The account service's user info answer: code 200 and the value {nickname, icon}.
 */
public class FlymeUserInfoResponse extends AbsResponse {
    private Value value;

    public Value getValue() {
        return value;
    }

    public static class Value {
        private String nickname;
        private String icon;

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }
    }
}
