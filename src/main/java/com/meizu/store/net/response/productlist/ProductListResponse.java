/*
 * Response body for a product list request, holding one ProductListCategorys value beside what
 * AbsResponse carries.
 */
package com.meizu.store.net.response.productlist;

import com.meizu.store.net.response.AbsResponse;

public class ProductListResponse extends AbsResponse {

    private ProductListCategorys category;

    public ProductListCategorys getCategory() {
        return category;
    }

    public void setCategory(ProductListCategorys category) {
        this.category = category;
    }
}
