/*
 * Turns a product detail reply into a ProductDetailBean. First it derives two things from the
 * front JSON: a map from each sellable sku key to its sku id, and a list of those keys. A plain
 * cspu entry contributes its own key. An entry with package ids contributes one key per available
 * package, formed as the cspu key plus "+" plus the package id, with the sku id taken from the
 * package stock map. The derived map and list are written back into the front JSON. The discount's
 * cspu map is then cut down to keys in that list before the bean is built with the coupons.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.product.ProductDetailBean;
import com.meizu.store.net.response.product.PackageResponse;
import com.meizu.store.net.response.product.PackageStockItem;
import com.meizu.store.net.response.product.ProductDiscount;
import com.meizu.store.net.response.product.ProductRootResponse;
import com.meizu.store.net.response.product.ProductSpuItem;
import com.meizu.store.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * com.meizu.store.callback
 */
public class ProductDetailCallback extends BaseRequest<ProductDetailBean> {

    /**
     * Compared with the parsed code. Any other value gives RESPONSE_CODE_ERROR, and the front JSON
     * is left untouched.
     */
    public final int successCode = 6000;//成功状态码


    public ProductDetailCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        // Logs the Volley failure before mapping it to the generic HTTP error.
        LogUtil.error(volleyError);
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        // The raw body is logged at error level before the null check.
        LogUtil.error(json);
        ProductRootResponse response;
        if (json != null) {
            try {
                response = JsonUtils.fromJson(json, ProductRootResponse.class);
                if (response.getCode() == successCode) {//6000为成功的code
                    // Each key put into this map is also appended to allSkuList. The list follows
                    // the iteration order of cspuMap.
                    Map<String, String> skuHashMap = new HashMap<>();
                    List<String> allSkuList = new ArrayList<>();
                    Map<String, ProductSpuItem> cspuMap = response.getItemPushBo().getFrontJson().getCspuMap();
                    Iterator<Map.Entry<String, ProductSpuItem>> entries = cspuMap.entrySet().iterator(); //获取迭代器
                    Map.Entry<String, ProductSpuItem> entry;
                    String key;
                    ProductSpuItem value;
                    while (entries.hasNext()) {
                        entry = entries.next();
                        key = entry.getKey();
                        value = entry.getValue();
                        // A cspu with a non-empty package list is split into package variants, and
                        // its own key is not added. A null or empty list adds the cspu key with
                        // the cspu's own sku id.
                        if (value.getPackageIds() != null && value.getPackageIds().size() > 0) {
                            for (int i = 0; i < value.getPackageIds().size(); i++) {
                                // The package map is keyed by the package id as a string, hence
                                // the + "" conversion. A missing or unavailable package is
                                // skipped.
                                PackageResponse packageResponse = response.getItemPushBo().getFrontJson().getPackageMap().get(value.getPackageIds().get(i) + "");
                                if (null != packageResponse && packageResponse.isAvailable()) {
                                    // Example: cspu key "12" with package id 7 gives "12+7". That
                                    // key is also used to look up the package stock map.
                                    String uuid = key + "+" + String.valueOf(value.getPackageIds().get(i));
                                    PackageStockItem stockItem = response.getItemPushBo().getFrontJson().getPackageStockMap().get(uuid);
                                    // Sku ids are stored as strings. If the stock map has no entry
                                    // for the key, this dereference throws, and the catch below
                                    // reports a format error.
                                    skuHashMap.put(uuid, stockItem.getSkuId() + "");
                                    allSkuList.add(uuid);
                                }
                            }
                        } else {
                            skuHashMap.put(key, value.getSkuId() + "");
                            allSkuList.add(key);
                        }
                    }
                    // Written back onto the front JSON object that the ProductDetailBean receives
                    // below.
                    response.getItemPushBo().getFrontJson().setSkuHashMap(skuHashMap);
                    response.getItemPushBo().getFrontJson().setAllSkuList(allSkuList);
                    /************************处理组合活动中对应sku不存在的促销*****************************/
                    ProductDiscount discount = response.getItemPushBo().getFrontJson().getDiscount();

                    // Discount entries whose key is not in allSkuList are dropped. With "12+7" and
                    // "13" in the list, a discount keyed "14" is removed.
                    if (discount != null && discount.getCspuMap() != null) {
                        Map discountCspuMap = new HashMap<>();
                        Iterator<? extends Map.Entry<?, ?>> discountEntries = discount.getCspuMap().entrySet().iterator(); //获取迭代器
                        Map.Entry<?, ?> discountEntry;
                        while (discountEntries.hasNext()) {
                            discountEntry = discountEntries.next();
                            // contains on a List is a linear scan, run once per discount entry.
                            if (allSkuList.contains(discountEntry.getKey())){
                                discountCspuMap.put(discountEntry.getKey(),discountEntry.getValue());
                            }
                        }
                        // The filtered map replaces the original on the same discount object.
                        discount.setCspuMap(discountCspuMap);
                    }
                    // The bean receives the modified item push object and the top-level sku id.
                    // Coupons are assigned to its field afterwards.
                    ProductDetailBean detailBean = new ProductDetailBean(response.getItemPushBo(), response.getSkuid());
                    detailBean.coupons = response.getCoupon();
                    notifyDataChanged(detailBean);
                } else {
                    notifyErrorHappened(ErrorCode.RESPONSE_CODE_ERROR.getCode(), ErrorCode.RESPONSE_CODE_ERROR.getMessage());
                }
            } catch (Exception e) {
                // Logs the exception before reporting it, whether it came from parsing or from the
                // mapping above.
                LogUtil.errorWithThrowable("disposeResponse",e);
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
