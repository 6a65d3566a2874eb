/*
 * Adapter that feeds the address picker's ListView from one AddressBean at a time. getCount and
 * getView read that bean's data list. The picker and its callbacks swap the bean with
 * setAddressBean and then set the adapter on the list again. With no bean set, the list shows no
 * rows.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.detail.AddressBean;
import com.meizu.store.bean.detail.AddressItemBean;

class AddressAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    
    /**
     * The level list now on screen. It is null until the first response arrives, or after a tab
     * whose level was never loaded is tapped; getCount then reports 0.
     */
    private AddressBean currentBean;

    public void setAddressBean(AddressBean bean) {
        this.currentBean = bean;
    }

    public AddressBean getAddressBean() {
        return currentBean;
    }

    final AddressPickerWindow picker;
    
    public AddressAdapter(AddressPickerWindow picker, Context context) {
        this.picker = picker;
        this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        return currentBean == null ? 0 : currentBean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        // Rows are recycled. A row is inflated only when the list has none to reuse, and its
        // holder is kept in the view's tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.address_item_layout, null);
            holder = new AddressViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.addressItemText);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        // The list asks only for positions below getCount, so the bean is set here and position is
        // a valid index into its data list.
        AddressItemBean item = currentBean.getData().get(position);
        holder.nameText.setText(item.getName());
        return convertView;
    }
    
}
