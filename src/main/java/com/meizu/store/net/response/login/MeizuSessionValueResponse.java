/*
 * Holds only uid; any other keys in the session JSON are ignored when it is read.
 */
package com.meizu.store.net.response.login;

/**
 * The JSON held in the mall's session cookie value.
 */
public class MeizuSessionValueResponse {
    private String uid;

    public String getUid() {
        return uid;
    }
}
