/*
 * Copies the category of a product list reply into a ProductListDataBean: name, column count,
 * fType, image type and items. A reply without a category is reported as a code error. Volley
 * failures and exceptions are logged before their error codes are reported.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.productlist.ProductListDataBean;
import com.meizu.store.net.response.productlist.ProductListCategorys;
import com.meizu.store.net.response.productlist.ProductListResponse;
import com.meizu.store.util.LogUtil;

/**
 * com.meizu.store.callback
 */
public class ProductListCallback extends BaseRequest<ProductListDataBean> {


    public ProductListCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        // Logs the transport failure, then maps it to the generic HTTP error.
        LogUtil.error(volleyError);

        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        // The raw body is logged at error level before the null check.
        LogUtil.error(json);
        if (json != null) {
            try {
                // If root comes back null, getCategory throws, and the catch reports a format
                // error.
                ProductListResponse root = JsonUtils.fromJson(json, ProductListResponse.class);
                ProductListCategorys category = root.getCategory();
                // A missing category plays the role of a failure flag, since this reply has no
                // success check.
                if (category != null) {
                    ProductListDataBean productListDataBean = new ProductListDataBean();
                    productListDataBean.setName(category.getName());
                    productListDataBean.setColumnNum(category.getColumnNum());
                    productListDataBean.setfType(category.getfType());
                    productListDataBean.setImgType(category.getImgType());
                    // The item list is passed on as getCategory returns it; it is not rebuilt.
                    productListDataBean.setItems(category.getItems());
                    notifyDataChanged(productListDataBean);
                } else {
                    notifyErrorHappened(ErrorCode.RESPONSE_CODE_ERROR.getCode(), ErrorCode.RESPONSE_CODE_ERROR.getMessage());
                }
            } catch (Exception e) {
                LogUtil.errorWithThrowable("disposeResponse",e);
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
