/*
 * Plain getter and setter holder; icon stays 0 until set, and 0 is never a valid Android resource
 * id, so a row built without an icon has nothing to show.
 */
package com.meizu.store.bean.product;

/**
 * One row of the service list popup: an icon resource, a title and a description.
 */
public class ProductServiceBean {
    private int icon;
    private String title;
    private String content;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
