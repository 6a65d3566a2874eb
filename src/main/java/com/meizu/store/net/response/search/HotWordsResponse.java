/*
 * Response body for a hot-word search request: a list of HotWordBean entries, read and replaced as
 * a whole through its getter and setter.
 */
package com.meizu.store.net.response.search;

import com.meizu.store.bean.search.HotWordBean;
import com.meizu.store.net.response.AbsResponse;

import java.util.ArrayList;

public class HotWordsResponse extends AbsResponse {

	private ArrayList<HotWordBean> keywords;

	public ArrayList<HotWordBean> getKeywords() {
		return keywords;
	}

	public void setKeywords(ArrayList<HotWordBean> keywords) {
		this.keywords = keywords;
	}
	
}
