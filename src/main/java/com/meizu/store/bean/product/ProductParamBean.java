/*
 * Public fields set directly by whoever builds the row; both start null.
 */
package com.meizu.store.bean.product;

import com.meizu.store.bean.BaseBean;

/**
 * One row of a text detail page: a parameter and its value, or a question and its answer.
 */
public class ProductParamBean extends BaseBean {
    public String key;
    public String value;
}
