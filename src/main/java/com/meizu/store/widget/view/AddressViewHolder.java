/*
 * Holds a list row's name TextView in the row's tag, so recycled rows skip the lookup.
 */
package com.meizu.store.widget.view;

import android.widget.TextView;

final class AddressViewHolder {

    final AddressAdapter adapter;

    AddressViewHolder(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView nameText;

}
