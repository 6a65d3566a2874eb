/*
 * Converts an address-lookup reply into an AddressBean that holds a flat list of AddressItemBean
 * entries, each with an id, level and name. handleError maps Volley failures to the HTTP error.
 * handleResponse checks for a null body, parses it, tests the success flag, then maps the data and
 * notifies.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.detail.AddressBean;
import com.meizu.store.bean.detail.AddressItemBean;
import com.meizu.store.net.response.detail.AddressItemResponse;
import com.meizu.store.net.response.detail.AddressResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * com.meizu.store.callback
 */
public class AddressCallback extends BaseRequest<AddressBean> {


    public AddressCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        AddressResponse response;
        if (json != null) {
            try {
                response = JsonUtils.fromJson(json, AddressResponse.class);
                // isSuccess() chooses the branch. The list is rebuilt so that subscribers receive
                // bean types rather than response types.
                if (response.isSuccess()) {
                    AddressBean addressBean = new AddressBean();
                    List<AddressItemBean> datas = new ArrayList<>();
                    AddressItemBean item;
                    // Items keep the order the server sent. An empty data list still produces an
                    // AddressBean with an empty list, reported as success. A null list throws here
                    // and is reported as a format error.
                    for (AddressItemResponse itemResponse : response.getData()) {
                        item = new AddressItemBean();
                        item.setId(itemResponse.getId());
                        item.setLevel(itemResponse.getLevel());
                        item.setName(itemResponse.getName());
                        datas.add(item);
                    }
                    addressBean.setData(datas);
                    notifyDataChanged(addressBean);
                } else {
                    notifyErrorHappened(ErrorCode.RESPONSE_CODE_ERROR.getCode(), ErrorCode.RESPONSE_CODE_ERROR.getMessage());
                }
            } catch (Exception e) {
                // Runtime exceptions raised while mapping items are reported with this same format
                // error as parse failures.
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
