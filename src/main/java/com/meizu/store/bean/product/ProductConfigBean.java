/*
 * One configuration attribute and its options, kept both in order and in a map keyed by the id as
 * a string. The methods reset, enable or select options. Each change reaches the option's view
 * through the setters of ProductConfigItemBean.
 */
package com.meizu.store.bean.product;

import com.meizu.store.bean.BaseBean;
import com.meizu.store.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductConfigBean extends BaseBean{

    public String id;
    public String name;
    public int order;
    public List<ProductConfigItemBean> configItemBeanList;
    public Map<String, ProductConfigItemBean> configItemMap;

    public static String PACKAGE_ID = "package_key";
    public static final int DEFAULT_PACKAGE_ID = 0;

    public ProductConfigBean() {
        configItemBeanList = new ArrayList<ProductConfigItemBean>();
        configItemMap = new HashMap<String, ProductConfigItemBean>();
    }

    /**
     * Clears both flags on every option; restoreEnableState below clears only enable and leaves
     * selection as it was.
     */
    public void restoreState() {
        for (ProductConfigItemBean itemBean : configItemBeanList) {
            itemBean.setEnable(false);
            itemBean.setSelected(false);
        }
    }

    public void restoreEnableState() {
        for (ProductConfigItemBean itemBean : configItemBeanList) {
            itemBean.setEnable(false);
        }
    }

    /**
     * itemId must be a key in configItemMap, or get returns null and this throws
     * NullPointerException.
     */
    public void setItemEnable(int itemId) {
        configItemMap.get(String.valueOf(itemId)).setEnable(true);
    }

    public void setItemSelected(int itemId) {
        for (ProductConfigItemBean itemBean : configItemBeanList) {
            LogUtil.info("itemID:"+itemId);
            LogUtil.info("itemBean.id:"+itemBean.id);
            // Only an enabled matching option becomes selected; a disabled match keeps its old
            // selected flag while all others are cleared, e.g. with ids 1, 2, 3, option 2 disabled
            // and 2 requested, 1 and 3 end up unselected and 2 keeps its prior state.
            if (itemId == itemBean.id) {
                if (itemBean.isEnable()) {
                    itemBean.setSelected(true);
                }
            } else {
                itemBean.setSelected(false);
            }
        }
    }
}
