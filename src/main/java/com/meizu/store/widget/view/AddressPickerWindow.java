/*
 * Popup for choosing an address one level at a time, levels 1 to 4, with a ListView and four tabs.
 * Construction requests level 1 at once. Each response goes through AddressLoadCallback into the
 * adapter and the addressBeans cache. Each row tap goes through AddressItemClickListener, which
 * stores the choice in selectedItems and requests the next level, and the tabs bring back a cached
 * level. The package-private fields are the state those helper classes share with the window, and
 * a level 4 choice reports selectedItems to addressSelectedListener and dismisses.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.application.MApplication;
import com.meizu.store.bean.detail.AddressBean;
import com.meizu.store.bean.detail.AddressItemBean;
import com.meizu.store.callback.AddressCallback;
import com.meizu.store.config.ApiUrl;

import java.util.HashMap;
import java.util.Map;

public class AddressPickerWindow extends PopupWindow implements View.OnClickListener {

    private View rootView;

    private ImageView backButton;
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private TextView streetText;

    ListView addressList;

    AddressAdapter adapter;

    /**
     * Responses cached by level and read back when a tab is tapped. A level never loaded gives
     * null.
     */
    Map<Integer, AddressBean> addressBeans = new HashMap<Integer, AddressBean>();

    /**
     * Chosen items keyed by level 1 to 4. This same map object is what the selected listener
     * receives.
     */
    Map<Integer, AddressItemBean> selectedItems = new HashMap<Integer, AddressItemBean>();

    /**
     * May stay null. The level 4 choice is then stored, but nothing is reported and the picker
     * stays open.
     */
    AddressSelectedListener addressSelectedListener;

    AddressCallback addressLoader;

    public void setAddressSelectedListener(AddressSelectedListener addressSelectedListener) {
        this.addressSelectedListener = addressSelectedListener;
    }

    /**
     * Order matters here. initPopup creates the loader and adapter that initListeners uses, and
     * bindViews must find the views before initListeners attaches listeners to them.
     */
    public AddressPickerWindow(Context context) {
        super(context);
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.address_picker_layout, null);
        initPopup(context);
        bindViews(rootView);
        initListeners();
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The loader is built on the application instance, not the given context, and every response
     * it gets goes to AddressLoadCallback for this window.
     */
    private void initPopup(Context context) {
        addressLoader = new AddressCallback(MApplication.getInstance());
        addressLoader.setCallback(new AddressLoadCallback(this));
        adapter = new AddressAdapter(this, context);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.PopupAnimation);
    }

    private void bindViews(View rootView) {
        backButton = (ImageView) rootView.findViewById(R.id.addressGoBack);
        provinceText = (TextView) rootView.findViewById(R.id.addressProvinceText);
        cityText = (TextView) rootView.findViewById(R.id.addressCityText);
        districtText = (TextView) rootView.findViewById(R.id.addressDistrictText);
        streetText = (TextView) rootView.findViewById(R.id.addressStreetText);
        addressList = (ListView) rootView.findViewById(R.id.addressList);
    }

    private void initListeners() {
        // The level 1 request is sent during construction, so the list starts loading before the
        // popup is shown.
        addressLoader.sendGetRequest(ApiUrl.APP_GET_ADDRESS_PROVINCE_DATA_URL.getUrl(), null);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        districtText.setOnClickListener(this);
        streetText.setOnClickListener(this);
        addressList.setOnItemClickListener(new AddressItemClickListener(this));
        backButton.setOnClickListener(new AddressPickerDismissListener(this));
    }

    /**
     * Updates the tab row after a choice at the given level. The tab for that level shows the
     * item's name and is the only one selected, and tabs for deeper levels are hidden. For
     * example, a level 2 choice shows the province and city tabs and leaves district and street
     * gone.
     */
    void showSelectedItem(AddressItemBean bean) {
        cityText.setVisibility(View.GONE);
        districtText.setVisibility(View.GONE);
        streetText.setVisibility(View.GONE);
        provinceText.setSelected(false);
        cityText.setSelected(false);
        districtText.setSelected(false);
        streetText.setSelected(false);
        // A level outside 1 to 4 leaves every tab unselected and only the province tab visible.
        switch (bean.getLevel()) {
            case 1:
                provinceText.setSelected(true);
                provinceText.setText(bean.getName());
                break;
            case 2:
                cityText.setSelected(true);
                cityText.setVisibility(View.VISIBLE);
                cityText.setText(bean.getName());
                break;
            case 3:
                districtText.setSelected(true);
                cityText.setVisibility(View.VISIBLE);
                districtText.setVisibility(View.VISIBLE);
                districtText.setText(bean.getName());
                break;
            case 4:
                streetText.setSelected(true);
                cityText.setVisibility(View.VISIBLE);
                districtText.setVisibility(View.VISIBLE);
                streetText.setVisibility(View.VISIBLE);
                streetText.setText(bean.getName());
                break;
        }
    }

    /**
     * Tab clicks switch the list back to the cached level for that tab and mark only that tab as
     * selected.
     */
    @Override
    public void onClick(View v) {
        AddressBean addressBean = null;
        provinceText.setSelected(false);
        cityText.setSelected(false);
        districtText.setSelected(false);
        streetText.setSelected(false);
        // A tab whose level was never loaded maps to null, which the adapter shows as an empty
        // list.
        switch (v.getId()) {
            case R.id.addressProvinceText:
                addressBean = addressBeans.get(1);
                provinceText.setSelected(true);
                break;
            case R.id.addressCityText:
                addressBean = addressBeans.get(2);
                cityText.setSelected(true);
                break;
            case R.id.addressDistrictText:
                addressBean = addressBeans.get(3);
                districtText.setSelected(true);
                break;
            case R.id.addressStreetText:
                addressBean = addressBeans.get(4);
                streetText.setSelected(true);
                break;
        }
        // Setting the adapter again, not just replacing its bean, makes the ListView rebuild its
        // rows from the new data.
        adapter.setAddressBean(addressBean);
        addressList.setAdapter(adapter);
    }
}
