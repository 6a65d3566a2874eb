/*
 * Turns the reply to a fast-arrival check into the empty-state banner on the presenter's view. A
 * status of 0 hides the banner. A status of 1 shows it with the pay time. A status of 2 shows it
 * with the pay time and the arrival date. Any other status leaves the banner as it was, and a
 * failed request hides it.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.R;
import com.meizu.store.bean.detail.FastArrivalBean;
import com.meizu.store.callback.ResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class FastArrivalCallback implements ResponseListener<FastArrivalBean> {

	final ProductDetailPresenterImpl presenter;

	FastArrivalCallback(ProductDetailPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(FastArrivalBean response) {
		if (response.getFastArrivalStatus() == 0) {
			presenter.view.hideEmpty();
		} else if (response.getFastArrivalStatus() == 1) {
			presenter.view.showEmpty(R.drawable.ticket_important_white,
					String.format(presenter.view.getHostActivity().getString(R.string.product_reserve_rush_to_buy_already),
							response.getPayTime()));
		} else if (response.getFastArrivalStatus() == 2){
			Date d = new Date(response.getArrivalDate());
			// Locale.CHINESE fixes the month and day names whatever the device locale is; the
			// pattern itself comes from resources.
			SimpleDateFormat sdf = new SimpleDateFormat(presenter.view.getHostActivity().getString(R.string.simple_date_format), Locale.CHINESE);
			presenter.view.showEmpty(R.drawable.ticket_worry_white,
					String.format(presenter.view.getHostActivity().getString(R.string.product_can_arrive_tomorrow),
							response.getPayTime(), sdf.format(d)));
		}
	}

	@Override
	public void onFailure(String errorCode, String errorMsg) {
		presenter.view.hideEmpty();
	}
}
