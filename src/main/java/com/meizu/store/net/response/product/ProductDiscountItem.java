/*
 * Holds one discounted price twice, as a Float price and as a Long priceCent. Both are boxed, so
 * either may be null, and toString prints a null one as null; nothing keeps the two values in
 * agreement.
 */
package com.meizu.store.net.response.product;

import java.io.Serializable;

public class ProductDiscountItem implements Serializable{
    private Float price;
    private Long priceCent;

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Long getPriceCent() {
        return priceCent;
    }

    public void setPriceCent(Long priceCent) {
        this.priceCent = priceCent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[price=");
        sb.append(price);
        sb.append(", priceCent=");
        sb.append(priceCent);
        sb.append("]");
        return sb.toString();
    }
}
