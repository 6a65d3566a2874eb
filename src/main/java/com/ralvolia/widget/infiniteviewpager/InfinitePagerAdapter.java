/*
 * Adapter base that repeats its real items LOOP_MULTIPLIER times so a pager can wrap, and maps
 * each fake position back to a real one.
 */
package com.ralvolia.widget.infiniteviewpager;

import android.view.View;
import android.view.ViewGroup;

public abstract class InfinitePagerAdapter extends RecyclingPagerAdapter {

	public abstract int getRealItemCount();

	// Repeats the real items LOOP_MULTIPLIER times so the pager can wrap around
	@Override
	public final int getCount() {
		// One or zero items get no copies, e.g. 3 items give 15 pages but 1 item gives 1.
		return getRealItemCount() <= 1 ? getRealItemCount() : getRealItemCount() * InfinitePagerUtils.LOOP_MULTIPLIER;
	}

	@Override
	@Deprecated
	protected View getItemView(int wrappedPosition, View recycledView,
			ViewGroup container) {
		return getRealItemCount() == 0 ? null : this.getView(wrappedPosition
				% getRealItemCount(), recycledView, container);
	}

	@Override
	public View getView(int wrappedPosition, View recycleView, ViewGroup container) {
		return null;
	}

}
