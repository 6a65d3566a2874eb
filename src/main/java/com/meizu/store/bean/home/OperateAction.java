/*
 * A plain holder filled by setters; only type, urlPath and pageTitle can be read back, while
 * position and action have setters alone.
 */
package com.meizu.store.bean.home;

import com.meizu.store.bean.BaseBean;

/**
 * What a tap on a home or category item opens: type 1 a web page, 2 a product detail, 3 a product
 * list, each at urlPath, titled pageTitle. position and action feed the point log.
 */
public class OperateAction extends BaseBean {
    /**
     * Defaults to 0 when never set, which matches none of the kinds 1 to 3, so a consumer must
     * handle an unknown type.
     */
    private int type;
    private String urlPath;
    private String position;
    private String action;
    private String pageTitle;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
