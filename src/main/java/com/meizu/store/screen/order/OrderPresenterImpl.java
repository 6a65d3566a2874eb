/*
 * Turns the order map held by a SerializableBean into a URL-encoded query string and asks the view
 * to load the order-center page with it. The constructor registers this presenter with the view,
 * so the view can call start() once its UI exists. leave() only finishes the view.
 */
package com.meizu.store.screen.order;

import com.meizu.store.bean.SerializableBean;
import com.meizu.store.config.ApiUrl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class OrderPresenterImpl implements OrderPresenter {
    private OrderView view;
    private SerializableBean orderBean;
    private static final String ENCODING = "UTF-8";
    /**
     * Kept as a field, so a second start() appends to what the first one built.
     */
    StringBuilder params = new StringBuilder();

    public OrderPresenterImpl(OrderView view, SerializableBean bean) {
        this.view = view;
        this.orderBean = bean;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        try {
            // Unchecked cast: getOb() must hold a Map of String to String, or a ClassCastException
            // is thrown.
            for (Map.Entry<String, String> nameValue : ((Map<String, String>) orderBean.getOb()).entrySet()) {
                params.append(URLEncoder.encode(nameValue.getKey(), ENCODING));
                params.append('=');
                params.append(URLEncoder.encode(nameValue.getValue(), ENCODING));
                // Each pair ends with '&', so {a=1, b=2} gives a=1&b=2& with a trailing ampersand,
                // and an empty map gives an empty string.
                params.append('&');
            }

            view.loadPage(ApiUrl.APP_ORDER_CENTER_URL.getUrl(), params.toString());
        } catch (UnsupportedEncodingException e) {
            // A charset failure shows the confirm dialog instead of loading the page.
            view.showConfirmDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void leave() {
        view.finish();
    }

}
