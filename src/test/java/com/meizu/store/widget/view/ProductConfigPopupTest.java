package com.meizu.store.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.bean.product.ProductConfigItemBean;
import com.meizu.store.bean.product.ProductServiceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The spec popup and the service list as the product page builds and shows them. */
@RunWith(RobolectricTestRunner.class)
public class ProductConfigPopupTest {

    private static ProductConfigBean group(String id, String name, String... items) {
        ProductConfigBean bean = new ProductConfigBean();
        bean.id = id;
        bean.name = name;
        for (int i = 0; i < items.length; i++) {
            ProductConfigItemBean item = new ProductConfigItemBean();
            item.id = i;
            item.name = items[i];
            bean.configItemBeanList.add(item);
            bean.configItemMap.put(String.valueOf(i), item);
        }
        return bean;
    }

    @Test
    public void chipsQuantityConfirmAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        final ProductConfigBean colour = group("1", "颜色", "黑色", "白色");
        ProductConfigBean pack = group(ProductConfigBean.PACKAGE_ID, "套餐", "标配", "套餐一");
        ProductConfigPopup popup = new ProductConfigPopup(activity);
        popup.setCallbacks(new ProductConfigListener() {
            @Override
            public void onPackageSelected(String packageName) {
                calls.add(packageName);
            }

            @Override
            public void onConfigItemSelected(String configId, int itemId) {
                calls.add(configId + ":" + itemId);
                // The presenter enables and selects the picked item.
                colour.setItemEnable(itemId);
                colour.setItemSelected(itemId);
            }
        }, new OnCloseListener() {
            @Override
            public void onClose() {
                calls.add("close");
            }
        });
        popup.setActionListener(new OnActionListener() {
            @Override
            public void onAction(int action) {
                calls.add("action" + action);
            }
        });
        popup.setProductConfigs(Arrays.asList(colour, pack));
        popup.setProductInfo(null, "¥1999", false, 1, true);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View content = popup.getContentView();

        ProductConfigLayout layout = (ProductConfigLayout) content.findViewById(R.id.product_config);
        // Title, chip rows, title, chip rows.
        assertEquals(4, layout.getChildCount());
        assertEquals("颜色", ((TextView) layout.getChildAt(0)).getText().toString());
        ProductConfigItemView white = colour.configItemBeanList.get(1).getItemView();
        assertEquals("白色", ((TextView) white.findViewById(R.id.itemConfigName)).getText().toString());
        white.performClick();
        assertTrue(white.isSelected());
        assertFalse(colour.configItemBeanList.get(0).getItemView().isSelected());
        pack.configItemBeanList.get(1).getItemView().performClick();
        assertEquals(Arrays.asList("1:1", "_set_2", "package_key:1"), calls);

        calls.clear();
        assertEquals("1", ((TextView) content.findViewById(R.id.increase_decrease_text)).getText().toString());
        assertFalse(content.findViewById(R.id.increase_decrease_minus).isEnabled());
        shadowOf((View) content.findViewById(R.id.increase_decrease_plus)).checkedPerformClick();
        popup.setProductInfo(null, "¥1999", true, 2, false);
        assertEquals("2", ((TextView) content.findViewById(R.id.increase_decrease_text)).getText().toString());
        assertFalse(content.findViewById(R.id.increase_decrease_plus).isEnabled());
        shadowOf((View) content.findViewById(R.id.increase_decrease_minus)).checkedPerformClick();
        content.findViewById(R.id.confirm_button).performClick();
        content.findViewById(R.id.close_button).performClick();
        assertEquals(Arrays.asList("action1", "action0", "action2", "close"), calls);
        assertFalse(popup.isShowing());
    }

    @Test
    public void serviceListShowsOneRowPerService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ProductServiceBean> services = new ArrayList<>();
        for (String title : new String[]{"官方保障", "七天换货"}) {
            ProductServiceBean service = new ProductServiceBean();
            service.setIcon(R.drawable.ic_checked);
            service.setTitle(title);
            service.setContent(title + "说明");
            services.add(service);
        }
        ServiceListPopupWindow popup = new ServiceListPopupWindow(activity, services);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ViewGroup rows = (LinearLayout) popup.getContentView().findViewById(R.id.popupContentLayout);
        assertEquals(2, rows.getChildCount());
        assertEquals("七天换货", ((TextView) rows.getChildAt(1).findViewById(R.id.productServiceTitle)).getText().toString());
        assertEquals("七天换货说明", ((TextView) rows.getChildAt(1).findViewById(R.id.productServiceContent)).getText().toString());
        popup.getContentView().findViewById(R.id.serviceListClose).performClick();
        assertFalse(popup.isShowing());
    }
}
