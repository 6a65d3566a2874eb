/*
 * Groups two lists of TemplateProductPicItem, large and thumbs, kept by reference. Nothing
 * requires them to have the same length or order, and either may be null.
 */
package com.meizu.store.net.response.product;

import java.util.List;

public class TemplateProductPicList {
    private List<TemplateProductPicItem> large;
    private List<TemplateProductPicItem> thumbs;

    public List<TemplateProductPicItem> getLarge() {
        return large;
    }

    public void setLarge(List<TemplateProductPicItem> large) {
        this.large = large;
    }

    public List<TemplateProductPicItem> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<TemplateProductPicItem> thumbs) {
        this.thumbs = thumbs;
    }
}
