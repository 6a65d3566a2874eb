/*
 * Tops the product response chain. It extends AbsResponse and carries a ProductDetailResponse
 * under itemPushBo, a list of CouponInfo and an optional SKU id.
 */
package com.meizu.store.net.response.product;

import com.meizu.store.net.response.AbsResponse;
import com.meizu.store.net.response.coupon.CouponInfo;

import java.util.List;

public class ProductRootResponse extends AbsResponse {
    private ProductDetailResponse itemPushBo;
    private List<CouponInfo> coupon;
    /**
     * A boxed Integer, so an absent id stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer skuid;

    public ProductDetailResponse getItemPushBo() {
        return itemPushBo;
    }

    public void setItemPushBo(ProductDetailResponse itemPushBo) {
        this.itemPushBo = itemPushBo;
    }

    public List<CouponInfo> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponInfo> coupon) {
        this.coupon = coupon;
    }

    public Integer getSkuid() {
        return skuid;
    }

    public void setSkuid(Integer skuid) {
        this.skuid = skuid;
    }
}
