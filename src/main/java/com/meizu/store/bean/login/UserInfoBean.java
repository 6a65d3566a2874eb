/*
 * Plain holder with getters and setters; both fields are null until set, so a view showing them
 * must allow for that.
 */
package com.meizu.store.bean.login;

/**
 * The signed-in user's nickname and avatar URL.
 */
public class UserInfoBean {
    private String nickName;
    private String iconUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
