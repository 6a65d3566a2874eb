/*
 * Hosts the product order screen. It reads the serialized order map from the launching intent's
 * extras, wires a new OrderPresenterImpl to the fragment and shows the fragment in the container.
 * The back key first steps back through the embedded web history, unless a payment is in progress.
 */
package com.meizu.store.screen.order;

import android.os.Bundle;
import android.view.KeyEvent;

import com.meizu.store.R;
import com.meizu.store.activity.BaseActivity;
import com.meizu.store.bean.SerializableBean;
import com.meizu.store.util.FragmentUtil;

/**
 * 产品下单
 */
public class ProductOrderActivity extends BaseActivity {
    private ProductOrderFragment orderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);

        Bundle bundle = getIntent().getExtras();
        orderFragment = (ProductOrderFragment) FragmentUtil.getOrCreateFragment(getSupportFragmentManager(),
                savedInstanceState, ProductOrderFragment.class);
        // getExtras() must not be null; a launch without extras throws NullPointerException here.
        SerializableBean orderMap = (SerializableBean) bundle.get("order_map");
        // Built before the transaction commits, so the fragment's onViewCreated finds its
        // presenter already set.
        new OrderPresenterImpl(orderFragment, orderMap);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, orderFragment).commit();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Consumes the back key only when the web view can go back and no payment is running;
        // every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && orderFragment.canGoBack() && !orderFragment.isPaying()) {
            orderFragment.goBack();
        } else {
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }
}
