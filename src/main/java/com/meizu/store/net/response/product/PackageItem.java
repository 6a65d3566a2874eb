/*
 * Maps one packaged product: a name and an image, saleAttrs grouping attribute options under a
 * spec key, and cells holding price, stock and SKU for each combination. recommend is a key into
 * cells, so a lookup gives the version shown first; a key that is not present returns null from
 * the map. The nested classes are read-only holders filled from JSON.
 */
package com.meizu.store.net.response.product;

import java.util.List;
import java.util.Map;

/**
 * One product inside a package, a value of frontJson.packageItems. recommend is the "key:id" of
 * the version chosen first; cells are keyed the same way.
 */
public class PackageItem {
    private String name;
    private String imgUrl;
    private String recommend;
    /**
     * Maps each spec key to its attribute options. The map is null when its key is absent, and a
     * list may be empty.
     */
    private Map<String, List<PackageItemAttr>> saleAttrs;
    private Map<String, PackageItemCell> cells;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRecommend() {
        return recommend;
    }

    public Map<String, List<PackageItemAttr>> getSaleAttrs() {
        return saleAttrs;
    }

    public Map<String, PackageItemCell> getCells() {
        return cells;
    }

    /**
     * order and imageColor are strings, so sorting by order needs parsing; a string comparison
     * puts "10" before "9".
     */
    public static class PackageItemAttr {
        private int id;
        private String name;
        private String imageColor;
        private String order;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageColor() {
            return imageColor;
        }

        public String getOrder() {
            return order;
        }
    }

    /**
     * priceCent is an int while originPriceCent is a float. A float holds integers exactly only up
     * to 16777216, so a cent count such as 19999999 is not kept exactly.
     */
    public static class PackageItemCell {
        private int skuId;
        private float price;
        private int priceCent;
        private float originPriceCent;
        private float profits;
        private int stock;
        /**
         * images is a single string here, unlike the list in ProductSpuItem.
         */
        private String images;
        private String names;

        public int getSkuId() {
            return skuId;
        }

        public float getPrice() {
            return price;
        }

        public int getPriceCent() {
            return priceCent;
        }

        public float getOriginPriceCent() {
            return originPriceCent;
        }

        public float getProfits() {
            return profits;
        }

        public int getStock() {
            return stock;
        }

        public String getImages() {
            return images;
        }

        public String getNames() {
            return names;
        }
    }
}
