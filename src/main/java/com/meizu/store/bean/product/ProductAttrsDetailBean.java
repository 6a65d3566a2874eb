/*
 * Detail section model with a title, a list of image detail strings, a ProductParamBean list and
 * an int type beside the TYPE_ constants 1 to 3.
 */
package com.meizu.store.bean.product;

import com.meizu.store.bean.BaseBean;

import java.util.List;

public class ProductAttrsDetailBean extends BaseBean {
	
	public static final int TYPE_PIC = 1;
	public static final int TYPE_PARAMS = 2;
    public static final int TYPE_QA = 3;

	public String title;
	public List<String> imgDetailList;

	public List<ProductParamBean> textMap;
	public int type;
}
