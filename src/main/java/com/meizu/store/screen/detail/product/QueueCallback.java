/*
 * Handles each queue reply during panic buying. A success stores the token and posts the poller at
 * once. A failure with error code 5002 shows the unavailable state, calls setUnderShelf and
 * cancels sale-status work, and posts no further round. Any other unsuccessful reply, or a failed
 * request, reposts the poller after queueRetryDelay.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.bean.detail.QueueBean;
import com.meizu.store.callback.ResponseListener;

class QueueCallback implements ResponseListener<QueueBean> {

	final ProductDetailPresenterImpl presenter;

	QueueCallback(ProductDetailPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(QueueBean queue) {
		boolean success = queue.isSuccess();
		if (success) {
			presenter.productModel.setToken(queue
					.getData());
		} else {
			if (queue.getErrorCode() == 5002) {
				presenter.view.showUnavailableState();
				presenter.view.dismissCenterPopup();
				presenter.productModel.setUnderShelf();
				presenter.saleStatusRequest.cancel();
				return;
			}
		}

		if (success) {
			presenter.handler.post(presenter.queuePoller);
		} else {
			presenter.handler.postDelayed(presenter.queuePoller,
					ProductDetailPresenterImpl.queueRetryDelay);
		}
	}

	@Override
	public void onFailure(String errorCode, String errorMsg) {
		presenter.handler.postDelayed(presenter.queuePoller,
				ProductDetailPresenterImpl.queueRetryDelay);
	}
}
