/*
 * Maps one spec group: a string id, a name, an int order and the options in items. The group id is
 * a string while each option id is an int, so a configId:itemId key joins a string with a number.
 */
package com.meizu.store.net.response.product;

import java.util.List;

/**
 * One spec group (templateData.salesAttrs), such as colour or memory, with its items. The item ids
 * are the ones used in the frontJson.cspuMap keys.
 */
public class TemplateProductConfigResponse {
    private String id;
    private String name;
    private int order;
    private List<TemplateProductConfigItem> items;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public List<TemplateProductConfigItem> getItems() {
        return items;
    }

    public static class TemplateProductConfigItem {
        private int id;
        private String name;
        /**
         * order is a string here but an int on the group. Sorting options therefore needs parsing;
         * compared as strings, "10" comes before "2".
         */
        private String order;
        private String imageColor;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrder() {
            return order;
        }

        public String getImageColor() {
            return imageColor;
        }
    }
}
