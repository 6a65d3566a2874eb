/*
 * Holds the buyer's current choices for one product and derives from them what the screen shows
 * and what a purchase sends. Choices live in the bean's selectedConfig map. Every putConfig
 * rebuilds two lookup keys, one without and one with the package, and re-resolves the SPU item and
 * the package stock item from frontJson; later queries read these cached results. updateSkuPath
 * walks the SKU node tree to enable, default and select options. Discount and shelf timers are
 * each started at most once and are stopped together by stopCountDowns.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.R;
import com.meizu.store.bean.detail.FastArrivalSku;
import com.meizu.store.bean.product.Node;
import com.meizu.store.bean.product.PackageBean;
import com.meizu.store.bean.product.PackageChooseBean;
import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.bean.product.ProductConfigItemBean;
import com.meizu.store.bean.product.ProductDetailBean;
import com.meizu.store.config.AppStrings;
import com.meizu.store.config.ParamKey;
import com.meizu.store.net.response.coupon.CouponInfo;
import com.meizu.store.net.response.product.PackageStockItem;
import com.meizu.store.net.response.product.ProductDiscount;
import com.meizu.store.net.response.product.ProductDiscountItem;
import com.meizu.store.net.response.product.ProductSpuItem;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProductDetailModel {

  /**
   * Sent with the buy parameters only for panic-buy products, and only when it is non-empty.
   */
  private String token;
  /**
   * Display names of the options chosen by updateSkuPath. It stays empty until that runs, or when
   * the root node has no children.
   */
  private String skuPath = "";
  private final ProductDetailBean productDetail;
  /**
   * This is the same map instance as productDetail.selectedConfig, so writes show on the bean. Its
   * insertion order decides the order of the parts in the lookup keys.
   */
  private final LinkedHashMap<String, String> selectedConfig;
  /**
   * Built from the non-package options and used to find spuItem in the cspu map.
   */
  private String spuKey;
  /**
   * spuKey with the package id appended. It is used for the package stock map, the all-SKU list
   * and the discount map.
   */
  private String skuKey;
  private ProductSpuItem spuItem;
  /**
   * Null when no package stock entry matches skuKey; when present it overrides spuItem's stock and
   * button text.
   */
  private PackageStockItem packageStockItem;
  private ShelveCountDownTimer shelveCountDown;
  private DiscountCountDownTimer discountCountDown;
  /**
   * Upper bound on the quantity, applied regardless of the product's own buyLimit.
   */
  static final int MAX_BUY_LIMIT = 999;

  ProductDetailModel(ProductDetailBean bean) {
    productDetail = bean;
    selectedConfig = productDetail.selectedConfig;
    // The quantity always starts at 1, whatever the bean held before.
    productDetail.curBuyCount = 1;
    // Resolves the cached items from the options the bean already holds.
    refreshSelectedItems();
  }

  ProductDetailBean getProductDetail() {
    return productDetail;
  }

  String getToken() {
    return token;
  }

  void setToken(String token) {
    this.token = token;
  }

  void putConfig(String key, String value) {
    selectedConfig.put(key, value);
    // Refreshing after every write keeps spuItem and packageStockItem in step with the map.
    refreshSelectedItems();
  }

  void setPackageId(String packageId) {
    putConfig(ProductConfigBean.PACKAGE_ID, packageId);
  }

  private void refreshSelectedItems() {
    // The SPU lookup must not contain the package id, while the package stock lookup needs it.
    spuKey = buildSelectionKey(false);
    spuItem = productDetail.frontJson.getCspuMap().get(spuKey);

    skuKey = buildSelectionKey(true);
    packageStockItem = productDetail.frontJson.getPackageStockMap().get(skuKey);
  }

  String getConfig(String key) {
    return selectedConfig.get(key);
  }

  String getPackageId() {
    return getConfig(ProductConfigBean.PACKAGE_ID);
  }

  boolean hasPackageConfig() {
    return productDetail.configMap.containsKey(ProductConfigBean.PACKAGE_ID);
  }

  ProductConfigBean getPackageConfigBean() {
    return productDetail.configMap.get(ProductConfigBean.PACKAGE_ID);
  }

  /**
   * Joins the non-package entries as id:value, separated by ';'. With includePackage set, the
   * package entry deletes the ';' left by the entry before it and appends '+' and its id, so the
   * builder must already hold an entry by then. Example with entries a=1 and b=2, then package 7:
   * false gives "a:1;b:2" and true gives "a:1;b:2+7".
   */
  private String buildSelectionKey(boolean includePackage) {
    StringBuilder sb = new StringBuilder();
    for (String configId : selectedConfig.keySet()) {
      String value = selectedConfig.get(configId);
      if (ProductConfigBean.PACKAGE_ID.equals(configId)) {
        if (includePackage) {
          sb.deleteCharAt(sb.length() - 1);
          if (value != null) {
            sb.append("+").append(value);
          }
        }
      } else {
        sb.append(configId).append(":").append(value).append(";");
      }
    }
    // Drops the separator left by the last non-package entry.
    if (sb.toString().endsWith(";")) {
      sb.deleteCharAt(sb.length() - 1);
    }

    return sb.toString();
  }

  List<String> getImages() {
    // Null when no SPU matches the current options.
    if (spuItem != null) {
      return spuItem.getImages();
    }
    return null;
  }

  boolean hasPackageSelected() {
    return selectedConfig.containsKey(ProductConfigBean.PACKAGE_ID);
  }

  boolean isInStock() {
    // Requires a resolved spuItem. A matched package stock entry overrides the SPU stock, and zero
    // or below counts as out of stock.
    int stock = spuItem.getStock();
    if (packageStockItem != null) {
      stock = packageStockItem.getStock();
    }

    return stock > 0;
  }

  String getSkuPath() {
    return skuPath;
  }

  void updateSkuPath() {
    // Each config is restored before the walk, which then sets its own enable and select marks.
    for (ProductConfigBean config : productDetail.configListBeans) {
      config.restoreState();
    }
    skuPath = "";
    // selectNodes falls back to childNodes.get(0), so it is only entered with at least one child.
    if (productDetail.skuRootNode.childNodes.size() > 0) {
      skuPath = selectNodes(productDetail.skuRootNode);
      skuPath = StringUtil.trimChar(skuPath.trim(), ',');
    }
  }

  /**
   * Handles one level of the tree. Each child's option is enabled, and the child matching the
   * current selection wins; otherwise the first child is used. The winner is marked selected and
   * written back with putConfig, except a defaulted package, which stays unselected. The method
   * then recurses into the winner's children, joining names as in "Black , " + "64GB , ".
   */
  private String selectNodes(Node rootNode) {
    Node finalNode = null;
    for (Node node : rootNode.childNodes) {
      String configId = node.configBean.id;
      String selectedItemId = selectedConfig.get(configId);
      node.configBean.setItemEnable(node.configItemBean.id);
      LogUtil.info(
          "node enable,configId:" + node.configBean.id + ",itemId:" + node.configItemBean.id);
      // String.valueOf makes the item id comparable with the string values stored in
      // selectedConfig.
      if (String.valueOf(node.configItemBean.id).equals(selectedItemId)) {
        finalNode = node;
      }
    }

    boolean usedDefault = false;
    if (finalNode == null) {
      finalNode = rootNode.childNodes.get(0);
      usedDefault = true;
    }

    String selectedName = "";
    if (ProductConfigBean.PACKAGE_ID.equals(finalNode.configBean.id)) {
      // a package is only selected here when it was already chosen
      if (!usedDefault) {
        finalNode.configBean.setItemSelected(finalNode.configItemBean.id);
        // putConfig records the choice and refreshes spuItem and packageStockItem before the next
        // level runs.
        putConfig(finalNode.configBean.id, String.valueOf(finalNode.configItemBean.id));
        selectedName = finalNode.configItemBean.name + " , ";
      }
    } else {
      finalNode.configBean.setItemSelected(finalNode.configItemBean.id);
      LogUtil.info(
          "node selected,configId:" + finalNode.configBean.id + ",itemId:"
              + finalNode.configItemBean.id);
      putConfig(finalNode.configBean.id, String.valueOf(finalNode.configItemBean.id));
      selectedName = finalNode.configItemBean.name + " , ";
    }
    // A leaf ends the path, and its name keeps the trailing separator.
    if (finalNode.childNodes.size() > 0) {
      return selectedName + selectNodes(finalNode);
    } else {
      return selectedName;
    }
  }

  boolean isSkuOnSale() {
    // The SKU counts as on sale only when its full key, package included, is in the all-SKU list.
    return productDetail.frontJson.getAllSkuList().contains(skuKey);
  }

  private boolean isDiscountAvailable() {
    ProductDiscount discountItem = getValidDiscount();
    // Three things must hold: the SKU is on sale, a discount with entries exists, and there is an
    // entry for this exact skuKey.
    return isSkuOnSale() && discountItem != null
        && discountItem.getCspuMap().containsKey(skuKey);
  }

  private boolean isDiscountValid() {
    // A discount never applies while the product is under shelf.
    return isDiscountAvailable() && !isUnderShelf();
  }

  /**
   * Builds the purchase request: the quantity, the panic-buy token, and either the package SKU
   * with its package id and item SKU list or the plain SPU SKU. isKxt picks which of two key names
   * each SKU and package parameter uses; the values are the same either way.
   */
  Map<String, String> getBuyParams(boolean isKxt) {
    Map<String, String> params = new HashMap<>();
    params.put(ParamKey.PARAMS_NUMBERS.getValue(), String.valueOf(productDetail.curBuyCount));

    if (productDetail.type == ProductType.PANICBUY.getValue() && StringUtil.isNotEmpty(token)) {
      params.put(ParamKey.PARAMS_TOKEN.getValue(), token);
    }

    String skuIdKey = isKxt ? ParamKey.PARAMS_SKU_ID.getValue() : ParamKey.X_PARAMS_SKUID.getValue();
    String packageIdKey = isKxt ? ParamKey.PARAMS_PACKAGE_ID.getValue()
        : ParamKey.X_PARAMS_PACKAGEID.getValue();
    String packageIdListKey = isKxt ? ParamKey.PARAMS_PACKAGE_SKU_ID_LIST.getValue()
        : ParamKey.X_PARAMS_PACKAGESKUIDLISt.getValue();

    if (selectedConfig.containsKey(ProductConfigBean.PACKAGE_ID)) {
      // With a package, the SKU id comes from packageStockItem, so a stock entry must exist for
      // skuKey.
      params.put(skuIdKey, String.valueOf(packageStockItem.getSkuId()));
      String pkgId = selectedConfig.get(ProductConfigBean.PACKAGE_ID);
      params.put(packageIdKey, pkgId);
      PackageBean packageBean = null;
      ProductConfigBean packageConfig = productDetail.configMap.get(ProductConfigBean.PACKAGE_ID);
      if (packageConfig != null) {
        packageBean = (PackageBean) packageConfig.configItemMap.get(pkgId);
      }

      // Only package items with a chosen version contribute; the others are skipped.
      List<String> skuIds = new ArrayList<>();
      if (packageBean != null && packageBean.packageItemBeanList != null) {
        for (PackageItemBean bean : packageBean.packageItemBeanList) {
          if (bean != null && bean.selectedVersion != null) {
            skuIds.add(String.valueOf(bean.selectedVersion.skuId));
          }
        }
      }
      // The ids are comma-joined without spaces, so versions 11 and 12 give "11,12". With no
      // chosen versions an empty string is still sent.
      StringBuilder sb = new StringBuilder();
      if (!skuIds.isEmpty()) {
        for (int i = 0; i < skuIds.size(); ++i) {
          if (i > 0) {
            sb.append(",");
          }
          sb.append(skuIds.get(i));
        }
      }
      params.put(packageIdListKey, sb.toString());
    } else {
      // spuItem must be resolved at this point.
      params.put(skuIdKey, String.valueOf(spuItem.getSkuId()));
    }

    return params;
  }

  /**
   * Only -1 and 1 change the quantity; any other value is ignored. No bound is checked here, since
   * canReduceCount and canBuyMore report the limits.
   */
  void changeBuyCount(int value) {
    if (value == -1) {
      productDetail.curBuyCount--;
    } else if (value == 1) {
      productDetail.curBuyCount++;
    }
  }

  private PackageBean getPackageBean() {
    String pkgId = selectedConfig.get(ProductConfigBean.PACKAGE_ID);
    ProductConfigBean config = productDetail.configMap.get(ProductConfigBean.PACKAGE_ID);
    // Null when the product has no package option or the selected id is not one of its items; a
    // found item is cast to PackageBean.
    return config != null ? (PackageBean) config.configItemMap.get(pkgId) : null;
  }

  /**
   * The main SKU comes first, followed by one entry for each package item with a chosen version.
   * Every entry carries the same current quantity. Example: quantity 2 with two chosen items gives
   * three entries of 2.
   */
  List<FastArrivalSku> getFastArrivalSkus() {
    int count = productDetail.curBuyCount;
    List<FastArrivalSku> skus = new ArrayList<>();
    if (selectedConfig.containsKey(ProductConfigBean.PACKAGE_ID)) {
      skus.add(new FastArrivalSku(packageStockItem.getSkuId(), count));
      String pkgId = selectedConfig.get(ProductConfigBean.PACKAGE_ID);
      PackageBean packageBean = null;
      ProductConfigBean packageConfig = productDetail.configMap.get(ProductConfigBean.PACKAGE_ID);
      if (packageConfig != null) {
        packageBean = (PackageBean) packageConfig.configItemMap.get(pkgId);
      }

      if (packageBean != null && packageBean.packageItemBeanList != null) {
        for (PackageItemBean bean : packageBean.packageItemBeanList) {
          if (bean != null && bean.selectedVersion != null) {
            skus.add(new FastArrivalSku(bean.selectedVersion.skuId, count));
          }
        }
      }
    } else {
      skus.add(new FastArrivalSku(spuItem.getSkuId(), count));
    }

    return skus;
  }

  boolean isOnShelfStatus(int activeStatus) {
    // Status codes come from ShelfStatus: 1 is on shelf, 2 is timed and 3 is under shelf.
    return activeStatus == ShelfStatus.ON_SHELVES.getValue();
  }

  boolean isOnShelf() {
    return isOnShelfStatus(productDetail.activeStatus);
  }

  boolean isUnderShelfStatus(int activeStatus) {
    return activeStatus == ShelfStatus.UNDER_SHELF.getValue();
  }

  boolean isUnderShelf() {
    return isUnderShelfStatus(productDetail.activeStatus);
  }

  boolean isTimeShelfStatus(int activeStatus) {
    return activeStatus == ShelfStatus.TIME_SHELVES.getValue();
  }

  boolean isTimeShelf() {
    return isTimeShelfStatus(productDetail.activeStatus);
  }

  void setOnShelves() {
    productDetail.activeStatus = ShelfStatus.ON_SHELVES.getValue();
  }

  void setUnderShelf() {
    productDetail.activeStatus = ShelfStatus.UNDER_SHELF.getValue();
  }

  boolean isPanicBuy() {
    return productDetail.type == ProductType.PANICBUY.getValue();
  }

  ProductDiscount getValidDiscount() {
    ProductDiscount discountItem = productDetail.frontJson.getDiscount();
    // A discount without entries is treated like no discount and yields null.
    if (discountItem == null || discountItem.getCspuMap() == null
        || discountItem.getCspuMap().size() <= 0) {
      return null;
    }

    return discountItem;
  }

  List<ProductConfigBean> getConfigList() {
    return productDetail.configListBeans;
  }

  int getItemId() {
    return productDetail.itemId;
  }

  boolean isFastArrivalSupported() {
    return productDetail.supportFastArrival;
  }

  /**
   * Requires a resolved spuItem.
   */
  float getPriceCent() {
    return spuItem.getPriceCent();
  }

  /**
   * Sums the chosen versions' priceCent; items without a chosen version add nothing. The result is
   * 0 when no package is selected or the SKU is not on sale.
   */
  float getPackagePrice() {
    float totalPrice = 0.0f;
    if (hasPackageSelected() && isSkuOnSale()) {
      PackageBean packageBean = getPackageBean();
      if (packageBean != null && packageBean.packageItemBeanList != null) {
        for (PackageItemBean itemBean : packageBean.packageItemBeanList) {
          if (itemBean != null && itemBean.selectedVersion != null) {
            totalPrice += itemBean.selectedVersion.priceCent;
          }
        }
      }
    }

    return totalPrice;
  }

  /**
   * Returns the discount priceCent for skuKey only while isDiscountActive holds and that entry has
   * a price. Otherwise it returns 0.
   */
  float getDiscountPrice() {
    ProductDiscount discountItem = getValidDiscount();
    long discountPrice = 0;
    if (isDiscountActive() && discountItem != null) {
      ProductDiscountItem discountItemBean = discountItem.getCspuMap().get(skuKey);
      if (discountItemBean != null) {
        Long price = discountItemBean.getPriceCent();
        if (price != null) {
          discountPrice = price;
        }
      }
    }

    return discountPrice;
  }

  int getBuyLimit() {
    return productDetail.buyLimit;
  }

  /**
   * A buyLimit of 0 means the product sets no limit, but MAX_BUY_LIMIT still applies. Example:
   * limit 5 with quantity 5 gives false; limit 0 with quantity 998 gives true, and at 999 it gives
   * false.
   */
  boolean canBuyMore() {
    return (productDetail.curBuyCount < productDetail.buyLimit || productDetail.buyLimit == 0)
        && productDetail.curBuyCount < MAX_BUY_LIMIT;
  }

  boolean canReduceCount() {
    // Keeps the quantity from going below 1.
    return productDetail.curBuyCount > 1;
  }

  int getBuyCount() {
    return productDetail.curBuyCount;
  }

  List<CouponInfo> getCoupons() {
    return productDetail.coupons;
  }

  /**
   * Packs what a package chooser needs into one bean: each item of the first package config
   * wrapped as PackageSerializableBean, the current SPU and its key, copies of the SKU list and
   * the stock map, the title, the quantity and the shelf state. The discount map and the timer
   * uuid are added only while the discount timer runs. That uuid resolves to the timer through
   * DiscountCountDownTimer.get until the timer is destroyed.
   */
  PackageChooseBean buildPackageChooseBean(int curPackageId) {
    List<PackageSerializableBean> pkgList = new ArrayList<>();
    List<ProductConfigBean> configList = getConfigList();
    for (ProductConfigBean config : configList) {
      if (ProductConfigBean.PACKAGE_ID.equals(config.id)) {
        for (ProductConfigItemBean item : config.configItemBeanList) {
          PackageSerializableBean pb = new PackageSerializableBean((PackageBean) item);
          pkgList.add(pb);
        }
        break;
      }
    }

    PackageChooseBean chooseBean = new PackageChooseBean();
    chooseBean.mCurPackageId = curPackageId;
    chooseBean.mSpuItem = spuItem;
    chooseBean.mSpuKey = spuKey;
    chooseBean.mPkgList = pkgList;
    chooseBean.allSkuList = new ArrayList<>();
    chooseBean.allSkuList.addAll(productDetail.frontJson.getAllSkuList());
    chooseBean.mStockMap = new HashMap<>();
    chooseBean.mStockMap.putAll(productDetail.frontJson.getPackageStockMap());
    chooseBean.mTitle = productDetail.mTitle;
    chooseBean.mBuyCount = getBuyCount();
    chooseBean.mOnShelf = !isUnderShelf();
    ProductDiscount discount = getValidDiscount();
    if (discount != null && discount.getCspuMap() != null && discount.getCspuMap().size() > 0
        && discountCountDown != null && !discountCountDown.isFinished()) {
      chooseBean.countDownId = discountCountDown.getUuid();
      chooseBean.mDiscountCspuMap = discount.getCspuMap();
    }
    return chooseBean;
  }

  boolean isDiscountActive() {
    // Needs a running timer as well as a valid discount, so it is false before
    // startDiscountCountDown and after the timer finishes.
    return discountCountDown != null && !discountCountDown.isFinished() && isDiscountValid();
  }

  /**
   * Starts only once, and only with a server timestamp above 0, an end time after it and no
   * existing timer. The timer runs for the end time minus the timestamp: an end 10,000 ms later
   * gives a 10 s countdown.
   */
  void startDiscountCountDown(DiscountCallback callback) {
    if (productDetail.frontJson == null || productDetail.frontJson.getDiscount() == null) {
      return;
    }

    ProductDiscount discount = getValidDiscount();
    if (discount != null
        && productDetail.timestamp > 0 && discount.getEndTime() > productDetail.timestamp
        && discountCountDown == null) {
      discountCountDown = DiscountCountDownTimer.create(productDetail.timestamp,
          discount.getEndTime());
      discountCountDown.setListener(callback);
      discountCountDown.start();
    }
  }

  String getDiscountCountDownText() {
    return discountCountDown != null ? discountCountDown.getCountDownText() : null;
  }

  /**
   * Only timed-shelf products get a shelf countdown, and only one. It runs for shelveTime minus
   * timestamp.
   */
  void startShelveCountDown(ShelveCallback callback) {
    if (!isTimeShelf() || shelveCountDown != null) {
      return;
    }

    shelveCountDown = new ShelveCountDownTimer(productDetail.timestamp,
        productDetail.shelveTime);
    shelveCountDown.setListener(callback);
    shelveCountDown.start();
  }

  ShelveCountDownTimer getShelveCountDown() {
    return shelveCountDown;
  }

  String getShelveCountDownText() {
    return shelveCountDown != null ? shelveCountDown.getCountDownText() : null;
  }

  boolean hasDiscountRemark() {
    ProductDiscount discountItem = productDetail.frontJson.getDiscount();
    // True only while the discount is active and its remark contains AppStrings.noDataText.
    return isDiscountActive() && discountItem != null && discountItem.getRemark() != null
        && discountItem.getRemark().contains(AppStrings.noDataText);
  }

  /**
   * Both timers are destroyed, but the fields keep them, so the start methods create no new timers
   * on this model afterwards.
   */
  void stopCountDowns() {
    if (shelveCountDown != null) {
      shelveCountDown.destroy();
    }
    if (discountCountDown != null) {
      discountCountDown.destroy();
    }
  }

  /**
   * Starts from the server's button text and prefers the package stock entry. The product counts
   * as buyable when it has package ids but no package stock entry, or when the SKU is on sale and
   * in stock; && binds tighter than ||. A buyable product on shelf gets the panic-buy or buy-now
   * text. Otherwise the server text is kept, and only an empty one becomes the not-for-sale text.
   */
  String getBuyButtonText() {
    String text = spuItem.getBuyButton();
    if (packageStockItem != null) {
      text = packageStockItem.getBuyButton();
    }

    boolean canBuy = packageStockItem == null && spuItem.getPackageIds().size() > 0
        || isSkuOnSale() && isInStock();
    if (canBuy && isOnShelf()) {
      if (isPanicBuy()) {
        text = StringUtil.getString(R.string.product_detail_panic_buy);
      } else {
        text = StringUtil.getString(R.string.buy_right_now);
      }
    } else {
      if (StringUtil.isEmpty(text)) {
        text = StringUtil.getString(R.string.product_detail_not_sale);
      }
    }
    return text;
  }
}
