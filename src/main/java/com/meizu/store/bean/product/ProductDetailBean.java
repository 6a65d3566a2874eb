/*
 * Turns one detail answer into the public fields the detail screen reads. The constructor copies
 * the scalar fields, then runs buildPages, buildConfigs, buildSkuTree and selectInitialSpu in that
 * order. configMap and configListBeans hold the same ProductConfigBean objects, one by id and one
 * in insertion order. The sku tree nodes point at those same groups and items, so a change to one
 * shows through all three.
 */
package com.meizu.store.bean.product;

import com.meizu.store.R;
import com.meizu.store.net.response.coupon.CouponInfo;
import com.meizu.store.net.response.product.PackageResponse;
import com.meizu.store.net.response.product.ProductDetailParams;
import com.meizu.store.net.response.product.ProductDetailQA;
import com.meizu.store.net.response.product.ProductDetailResponse;
import com.meizu.store.net.response.product.ProductFrontJson;
import com.meizu.store.net.response.product.ProductSpuItem;
import com.meizu.store.net.response.product.ProductTemplateData;
import com.meizu.store.net.response.product.TemplateProductConfigResponse;
import com.meizu.store.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product detail as the detail screen uses it, built from the detail answer: the spec groups
 * (with the package group last), the tree of valid combinations, the initial selection and the
 * picture, parameter and question pages.
 */
public class ProductDetailBean {

    public List<CouponInfo> coupons;
    public ProductFrontJson frontJson;
    /**
     * configId to itemId, in the order of the cspuMap keys; the package id, once chosen, goes last.
     */
    public LinkedHashMap<String, String> selectedConfig = new LinkedHashMap<>();
    public int curBuyCount;
    /**
     * Keyed by group id as text; buildSkuTree finds groups by the id text in each sku key, so the
     * two must match exactly.
     */
    public Map<String, ProductConfigBean> configMap = new HashMap<>();
    public List<ProductConfigBean> configListBeans = new ArrayList<>();
    /**
     * One level per spec group, then one for the package; each path is one key of allSkuList.
     */
    public Node skuRootNode = new Node(0, "root");
    public int type;
    public int itemId;
    public boolean supportFastArrival;
    public int activeStatus;
    public long timestamp;
    public long shelveTime;
    public int buyLimit;
    public String mTitle;
    public String mInfoStr;
    public List<ProductAttrsDetailBean> mPicDetails = new ArrayList<>();
    public boolean selfMerchant;
    public boolean supportHuaBei;
    public String supplier;
    public String afterSalesService;
    public boolean enable;

    /**
     * skuid may be null; itemPushBo's frontJson and templateData are read without null checks, so
     * both must be present.
     */
    public ProductDetailBean(ProductDetailResponse itemPushBo, Integer skuid) {
        frontJson = itemPushBo.getFrontJson();
        ProductTemplateData templateData = itemPushBo.getTemplateData();
        type = frontJson.getType();
        activeStatus = frontJson.getActiveStatus();
        supportFastArrival = frontJson.isSupportFastArrival();
        // Empty text gives 0; any other text must parse as a long, or the constructor throws
        // NumberFormatException.
        shelveTime = StringUtil.isEmpty(frontJson.getShelveTime()) ? 0 : Long.parseLong(frontJson.getShelveTime());
        itemId = templateData.getItemId();
        timestamp = templateData.getTimestamp();
        buyLimit = templateData.getBuyLimit();
        mTitle = templateData.getTitle();
        mInfoStr = StringUtil.isEmpty(templateData.getSubTitle()) ? frontJson.getRecommend() : templateData.getSubTitle();
        selfMerchant = templateData.isSelfMerchant();
        supportHuaBei = templateData.isSupportHuaBei();
        supplier = templateData.getSupplier();
        afterSalesService = templateData.getAfterSalesService();
        enable = templateData.isEnabled();

        // buildSkuTree looks up groups, the package group included, in the configMap that
        // buildConfigs fills, so this order must hold.
        buildPages(templateData);
        buildConfigs(templateData);
        buildSkuTree();
        selectInitialSpu(skuid);
    }

    private void buildPages(ProductTemplateData templateData) {
        // Any non-null wireless list wins, even an empty one; only null falls back to getDetail.
        List<String> pics = templateData.getWirelessDetail() != null ? templateData.getWirelessDetail()
                : templateData.getDetail();
        // Each page is added only when its source list is non-null, so mPicDetails holds zero to
        // three pages, always pictures, then parameters, then questions.
        if (pics != null) {
            ProductAttrsDetailBean picPage = new ProductAttrsDetailBean();
            picPage.type = ProductAttrsDetailBean.TYPE_PIC;
            picPage.imgDetailList = pics;
            mPicDetails.add(picPage);
        }
        if (templateData.getSpecs() != null) {
            ProductAttrsDetailBean paramPage = new ProductAttrsDetailBean();
            paramPage.type = ProductAttrsDetailBean.TYPE_PARAMS;
            paramPage.textMap = new ArrayList<>();
            for (ProductDetailParams params : templateData.getSpecs()) {
                paramPage.textMap.add(newParam(params.getKey(), params.getValue()));
            }
            mPicDetails.add(paramPage);
        }
        if (templateData.getFaqs() != null) {
            ProductAttrsDetailBean qaPage = new ProductAttrsDetailBean();
            qaPage.type = ProductAttrsDetailBean.TYPE_QA;
            qaPage.textMap = new ArrayList<>();
            for (ProductDetailQA qa : templateData.getFaqs()) {
                qaPage.textMap.add(newParam(qa.getQuestion(), qa.getAnswer()));
            }
            mPicDetails.add(qaPage);
        }
    }

    private static ProductParamBean newParam(String key, String value) {
        ProductParamBean param = new ProductParamBean();
        param.key = key;
        param.value = value;
        return param;
    }

    /**
     * The spec groups of templateData.salesAttrs, then a package group holding every available
     * package of frontJson.packageMap with its items.
     */
    private void buildConfigs(ProductTemplateData templateData) {
        // A null salesAttrs gives no spec groups, but each listed group's items are iterated
        // without a null check.
        if (templateData.getSalesAttrs() != null) {
            for (TemplateProductConfigResponse attr : templateData.getSalesAttrs()) {
                ProductConfigBean config = new ProductConfigBean();
                config.id = attr.getId();
                config.name = attr.getName();
                config.order = attr.getOrder();
                for (TemplateProductConfigResponse.TemplateProductConfigItem item : attr.getItems()) {
                    ProductConfigItemBean itemBean = new ProductConfigItemBean();
                    itemBean.id = item.getId();
                    itemBean.name = item.getName();
                    itemBean.order = item.getOrder();
                    itemBean.imageColor = item.getImageColor();
                    addItem(config, itemBean);
                }
                configMap.put(config.id, config);
                configListBeans.add(config);
            }
        }
        Map<String, PackageResponse> packageMap = frontJson.getPackageMap();
        // The group exists only when packageMap has entries; if none of them is available, it is
        // still added, empty.
        if (packageMap != null && !packageMap.isEmpty()) {
            ProductConfigBean packageConfig = new ProductConfigBean();
            packageConfig.id = ProductConfigBean.PACKAGE_ID;
            packageConfig.name = StringUtil.getString(R.string.product_package_title);
            for (Map.Entry<String, PackageResponse> entry : packageMap.entrySet()) {
                // A skipped package has no entry in configItemMap, so a sku key naming it gets a
                // node whose item is null.
                if (!entry.getValue().isAvailable()) {
                    continue;
                }
                // addItem takes a ProductConfigItemBean, so a package joins its group like any
                // spec item.
                PackageBean packageBean = new PackageBean(entry.getKey(), entry.getValue());
                if (packageBean.items != null) {
                    for (String itemKey : packageBean.items) {
                        packageBean.packageItemBeanList.add(
                                new PackageItemBean(frontJson.getPackageItems().get(itemKey)));
                    }
                }
                addItem(packageConfig, packageBean);
            }
            configMap.put(packageConfig.id, packageConfig);
            configListBeans.add(packageConfig);
        }
    }

    private static void addItem(ProductConfigBean config, ProductConfigItemBean item) {
        config.configItemBeanList.add(item);
        // Keyed by the item id as text, the form sku keys use; a repeated id keeps both list
        // entries, while the map keeps the later one.
        config.configItemMap.put(String.valueOf(item.id), item);
    }

    /**
     * Each key "cfg:item;cfg:item" or "cfg:item;cfg:item+packageId" of allSkuList becomes one path
     * from the root.
     */
    private void buildSkuTree() {
        for (String skuKey : frontJson.getAllSkuList()) {
            // Example: "1:11;2:21+5" splits into "1:11;2:21" and "5", giving the path root, item
            // 11 of group 1, item 21 of group 2, package 5.
            String[] keyAndPackage = skuKey.split("\\+");
            Node node = skuRootNode;
            // Pairs are walked in key order, so a group's depth in the tree is its place in the
            // key, not its order field.
            for (String pair : keyAndPackage[0].split(";")) {
                String[] configAndItem = pair.split(":");
                // Each pair needs a colon and a known group id; an unknown id gives a null group,
                // and addNode then fails reading its configItemMap.
                node = addNode(node, configMap.get(configAndItem[0]), configAndItem[1]);
            }
            // Reached only for keys with a package part, which need the package group in configMap
            // for the same reason.
            if (keyAndPackage.length > 1) {
                addNode(node, configMap.get(ProductConfigBean.PACKAGE_ID), keyAndPackage[1]);
            }
        }
    }

    private static Node addNode(Node parent, ProductConfigBean config, String itemId) {
        Node node = new Node(parent.level + 1, itemId);
        node.configBean = config;
        node.configItemBean = config.configItemMap.get(itemId);
        return parent.addChildNode(node);
    }

    /**
     * Starts on the combination whose sku is skuid, else on the first one; no package is chosen.
     */
    private void selectInitialSpu(Integer skuid) {
        String spuKey = null;
        for (Map.Entry<String, ProductSpuItem> entry : frontJson.getCspuMap().entrySet()) {
            // The first entry is the fallback, and a later entry whose sku id equals skuid
            // replaces it, so the last match wins. Example: entries A (sku 7) and B (sku 9) with
            // skuid 9 end on B; with skuid null or 5 they end on A.
            if (spuKey == null || (skuid != null && entry.getValue().getSkuId() == skuid)) {
                spuKey = entry.getKey();
            }
        }
        if (spuKey != null) {
            for (String pair : spuKey.split(";")) {
                String[] configAndItem = pair.split(":");
                // Pairs go in in key order; a repeated group id keeps its first position but takes
                // the later item.
                selectedConfig.put(configAndItem[0], configAndItem[1]);
            }
        }
    }
}
