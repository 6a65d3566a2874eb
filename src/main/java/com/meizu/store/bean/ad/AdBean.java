package com.meizu.store.bean.ad;

import com.meizu.store.net.response.ad.AdResponse;

/**
 * The splash ad as the presenter keeps it: the same four fields as AdResponse.
 */
public class AdBean extends AdResponse {
}
