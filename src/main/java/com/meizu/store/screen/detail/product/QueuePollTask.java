/*
 * Runs one poll round: it asks for a queue token while the model has none, and queries sale status
 * on every second round or whenever a token is held. It never reposts itself; QueueCallback
 * schedules the next round from each queue reply.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.config.ApiUrl;
import com.meizu.store.util.StringUtil;

class QueuePollTask implements Runnable {

	final ProductDetailPresenterImpl presenter;

	QueuePollTask(ProductDetailPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		if (StringUtil
				.isEmpty(presenter.productModel.getToken())) {
			presenter.queueRequest.sendGetRequestWithHeaders(
					ApiUrl.APP_GET_QUEUE_DATA_URL.getUrl(),
					presenter.itemParams, presenter.cookieParams);
		}

		// The flag is flipped before the test, so starting from false the first round queries sale
		// status.
		ProductDetailPresenterImpl.refreshToggle = !ProductDetailPresenterImpl.refreshToggle;
		if (ProductDetailPresenterImpl.refreshToggle
				|| !StringUtil
						.isEmpty(presenter.productModel.getToken())) {
			presenter.saleStatusRequest.sendGetRequest(
					ApiUrl.APP_GET_SALE_STATUS_URL.getUrl(),
					presenter.productModel.getBuyParams(false));
		}
	}

}
