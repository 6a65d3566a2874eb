/*
 * Drives the product detail screen: it builds a ProductDetailModel from the loaded bean, pushes
 * its data into ProductDetailView, and handles buying, spec and package choice, quantity changes
 * and address picking. Network work runs through three BaseRequest objects whose listeners are the
 * small callback classes in this package; each holds this presenter and writes straight into its
 * package-private view, productModel, saleStatus and handler. For panic-buy items, a buy click
 * either checks sale status with an existing token or starts queueing. QueueCallback and
 * QueuePollTask then poll on the handler until a token arrives, and SaleStatusCallback feeds
 * updateActionButtons, which opens the order page once stock is enough. onProductDetailLoaded has
 * to run before the other handlers, since almost all of them read productModel.
 */
package com.meizu.store.screen.detail.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meizu.store.R;
import com.meizu.store.application.MApplication;
import com.meizu.store.bean.SerializableBean;
import com.meizu.store.bean.detail.AddressItemBean;
import com.meizu.store.bean.detail.AddressSaveBean;
import com.meizu.store.bean.detail.FastArrivalBean;
import com.meizu.store.bean.detail.FastArrivalSku;
import com.meizu.store.bean.detail.FastCheckBean;
import com.meizu.store.bean.detail.QueueBean;
import com.meizu.store.bean.detail.SaleStatusBean;
import com.meizu.store.bean.product.PackageBean;
import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.bean.product.ProductDetailBean;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.config.Constants;
import com.meizu.store.config.ParamKey;
import com.meizu.store.net.response.product.ProductDiscount;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.point.AppDetailBuyOneEvent;
import com.meizu.store.oplog.point.AppDetailBuyTwoEvent;
import com.meizu.store.oplog.point.AppDetailMsgEvent;
import com.meizu.store.oplog.point.AppDetailPaEvent;
import com.meizu.store.callback.BaseRequest;
import com.meizu.store.screen.packagechoose.PackageActivity;
import com.meizu.store.util.Analytics;
import com.meizu.store.util.CookieUtil;
import com.meizu.store.util.NumberUtil;
import com.meizu.store.util.PrefUtils;
import com.meizu.store.util.StoreKey;
import com.meizu.store.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailPresenterImpl implements ProductDetailPresenter {
    /**
     * Package-private so the callback classes and QueuePollTask can drive the view directly.
     */
    ProductDetailView view;
    ProductDetailModel productModel;
    /**
     * Sent as request headers with every queue request; the cookie is read once, in the
     * constructor.
     */
    Map<String, String> cookieParams = new HashMap<String, String>();
    /**
     * Query parameters of the queue request; the item id goes in when the detail loads.
     */
    Map<String, String> itemParams = new HashMap<String, String>();
    /**
     * A no-argument Handler binds to the looper of the constructing thread, so queuePoller runs
     * there; onStop and onDestroy remove pending rounds.
     */
    Handler handler = new Handler();
    /**
     * Latest sale-status reply, null until the first one arrives; updateActionButtons reads it in
     * preference to the model's own shelf state.
     */
    SaleStatusBean saleStatus;
    /**
     * Null until an address is restored in start or saved in onAddressSaved; refreshAll sends no
     * fast-arrival request while it is null.
     */
    private AddressSaveBean addressSave;
    private String pageName;
    private String pageId;

    /**
     * Registers itself with the view before anything else. The cookie map is filled here once and
     * reused unchanged for every queue request.
     */
    public ProductDetailPresenterImpl(ProductDetailView view, String pageName, String pageId) {
        this.view = view;
        view.setPresenter(this);
        this.pageName = pageName;
        this.pageId = pageId;
        String cookie = CookieUtil.getCookie(ApiUrl.APP_MALL_URL.getUrl());
        cookieParams.put(ParamKey.PARAMS_COOKIE.getValue(), cookie);
    }

    @Override
    public void onProductDetailLoaded(ProductDetailBean bean) {
        productModel = new ProductDetailModel(bean);

        itemParams.put(ParamKey.PARAMS_ITEM_ID.getValue(), String.valueOf(productModel.getItemId()));
        // The sale-status and queue requests are created only here, and only for items that have
        // sale status and are not off shelf. The paths that send on them are gated by
        // isPanicBuy.
        if ((productModel.isPanicBuy()) && (!productModel.isUnderShelf())) {
            saleStatusRequest = new com.meizu.store.callback.SaleStatusCallback(MApplication.getInstance());
            saleStatusRequest.setCallback(new SaleStatusCallback(this));
            queueRequest = new com.meizu.store.callback.QueueCallback(MApplication.getInstance());
            queueRequest.setCallback(new QueueCallback(this));
        }

        if (productModel.isFastArrivalSupported()) {
            fastArrivalRequest = new com.meizu.store.callback.FastArrivalCallback(MApplication.getInstance());
            fastArrivalRequest.setCallback(new FastArrivalCallback(this));
        }

        // The discount countdown starts for every loaded bean, whether or not a discount is
        // active.
        productModel.startDiscountCountDown(new DiscountCountDownCallback(this));
        // If the view is not attached yet, nothing is drawn; start has to run later to show
        // the data.
        if (view.isAttachedToActivity()) {
            start();
        }
    }

    /**
     * Four outcomes. On sale, in stock and panic buy: the center popup opens and a sale-status or
     * queue request goes out. On sale, in stock, not panic buy: the order page opens and a point
     * log is sent. On sale but out of stock: a toast. Not on sale: the spec popup opens, or a
     * toast shows if it is already open.
     */
    @Override
    public void onBuyClick(int source) {
        if (productModel.isSkuOnSale()) {
            if (productModel.isInStock()) {
                if (productModel.isPanicBuy()) {
                    if (view.isSpecPopupShowing()) {
                        view.dismissSpecPopup();
                    }
                    view.showCenterPopup();

                    // A token is present only after a successful queue reply, so this path goes
                    // straight to sale status; without one, queueing starts and the poll chain
                    // takes over.
                    if (StringUtil.isNotEmpty(productModel.getToken())) {
                        saleStatusRequest.sendGetRequest(ApiUrl.APP_GET_SALE_STATUS_URL.getUrl(), productModel.getBuyParams(false));
                    } else {
                        queueRequest.sendGetRequestWithHeaders(ApiUrl.APP_GET_QUEUE_DATA_URL.getUrl(), itemParams, cookieParams);
                    }
                } else {
                    Analytics.onEventWithParamSimple(Analytics.DETAIL_BUY_NOW, "状态", "成功");
                    openOrderPage();
                    // The log name joins event, item id and sku id with underscores. For example,
                    // item 12 and sku 34 give the event name followed by _12_34.
                    String skuId=productModel.getBuyParams(true).get(ParamKey.PARAMS_SKU_ID.getValue());
                    int itemId= productModel.getItemId();
                    // A source other than 0 or 1 sends no point log.
                    if (0 == source) {
                        OplogUploader.sendPointLog(AppDetailBuyOneEvent.app_de_buy_1.toString()+"_"+String.valueOf(itemId)+"_"+skuId,
                                pageName, pageId, NullEventType.null_target.toString());
                    } else if (1 == source) {
                        OplogUploader.sendPointLog(AppDetailBuyTwoEvent.app_de_buy_2.toString()+"_"+String.valueOf(itemId)+"_"+skuId,
                                pageName, pageId, NullEventType.null_target.toString());
                    }
                }
            } else {
                view.showToast(R.string.selected_sold_out);
                Analytics.onEventWithParamSimple(Analytics.DETAIL_BUY_NOW, "状态", "失败:套餐卖完");
            }
        } else {

            // When the spec popup is already open only a failure toast shows. Otherwise the
            // configs are set and refreshed before the popup opens, so it shows current prices.
            if (view.isSpecPopupShowing()) {
                view.showToast(R.string.common_request_fail);
            } else if (!view.isSpecPopupShowing()) {
                view.setSpecConfigs(productModel.getConfigList());
                refreshAll();
                view.showSpecPopup();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The model is still null when the screen goes before the detail has loaded.
        if (productModel != null) {
            productModel.stopCountDowns();
        }
        // Each poll round is posted by QueueCallback, so removing the pending round ends the
        // chain.
        handler.removeCallbacks(queuePoller);
    }

    @Override
    public void onPackageClick() {
        OplogUploader.sendPointLog(AppDetailMsgEvent.app_de_msg_package.toString(), pageName, pageId,
                NullEventType.null_target.toString());
        // The popup is filled and opened only when it is not already showing.
        if (!view.isSpecPopupShowing()) {
            view.setSpecConfigs(productModel.getConfigList());
            refreshAll();
            view.showSpecPopup();
        }
    }

    @Override
    public void onPackageSelected(final String specId, final int position) {
        // For the package spec, an item that is neither on nor off shelf (timed shelf) may pick a
        // package only while its shelve countdown runs; otherwise an error toast shows. Other spec
        // ids always pass straight through.
        if (ProductConfigBean.PACKAGE_ID.equals(specId)) {
            if (!(productModel.isOnShelf() || productModel.isUnderShelf())) {
                // An item that is neither on shelf, off shelf nor time shelf has the selection
                // dropped with no toast.
                if (productModel.isTimeShelf()) {
                    if(productModel.getShelveCountDown()!=null&&!productModel.getShelveCountDown().isFinished()){
                        handlePackageChoice(specId,
                                position);
                    }
                    else{
                        view.showToast(R.string.select_error);
                    }
                }
                } else {
                handlePackageChoice(specId,
                        position);
               }
        } else {
            handlePackageChoice(specId,
                    position);
        }
    }

    @Override
    public void onQuantityDecrease() {
        // Both quantity handlers go through adjustQuantity with a step of one.
        adjustQuantity(-1);
    }

    @Override
    public void onQuantityIncrease() {
        adjustQuantity(1);
    }

    @Override
    public void onServiceClick() {
        OplogUploader.sendPointLog(AppDetailMsgEvent.app_de_msg_service.toString(), pageName, pageId,
                NullEventType.null_target.toString());
        if (!view.isServicePopupShowing()) {
            view.showServicePopup();
        }
    }

    /**
     * Prices are in cents and divided by 100 for display. Example: base 100000 and sku 19900 give
     * a minimum of 1199; at quantity 2 the current price is 2398. With a discount, the discount
     * price takes the sku price's place in the full and current prices.
     */
    final void updatePriceDisplay() {
        float basePrice = productModel.getPackagePrice();
        float skuPrice = productModel.getPriceCent();
        ProductDiscount productDiscount = productModel.getValidDiscount();
        boolean hasDiscount = productModel.isDiscountActive();
        // This prefix goes in front of every price string built below.
        String pricePrefix = MApplication.getInstance().getString(R.string.rmb);

        // prices are kept in cents
        String minPrice = pricePrefix + NumberUtil.formatFloat((skuPrice + basePrice) * 1.0F / 100.0F);
        // The discount prices are used only while the sku is on sale as well; otherwise the sku
        // price is used even if a discount is active.
        if (hasDiscount && productModel.isSkuOnSale()) {
            float discountPrice = productModel.getDiscountPrice();
            String fullPrice = pricePrefix + NumberUtil.formatFloat((discountPrice + basePrice) * 1.0F / 100.0F);
            String currencyPrice = pricePrefix + NumberUtil.formatFloat((basePrice + discountPrice) * 1.0F / 100.0F * productModel.getBuyCount());
            view.showPrice(minPrice, fullPrice);
            if (productModel.hasDiscountRemark()) {
                view.showLoading();
            } else {
                // getValidDiscount may give null; the name then falls back to an empty string.
                String discountName = productDiscount == null ? "" : productDiscount.getName();
                view.showLoadError(discountName);
            }
            view.setDelivery(currencyPrice);
            view.setSpecSelection(currencyPrice);
        } else {
            String currencyPrice = pricePrefix + NumberUtil.formatFloat((basePrice + skuPrice) * 1.0F / 100.0F * productModel.getBuyCount());
            // Without a discount, only the minimum price is passed, to showPriceError.
            view.showPriceError(minPrice);
            view.setDelivery(currencyPrice);
            view.setSpecSelection(currencyPrice);
        }
        // Buttons are re-evaluated on every price redraw, so quantity changes also refresh them.
        updateActionButtons();
        // The countdown text goes to the view only while the discount is active; null is passed
        // otherwise.
        String discountInfo = productModel.isDiscountActive() ? productModel.getDiscountCountDownText() : null;
        view.showDiscount(discountInfo);
    }

    /**
     * Draws the banner, spec header, promo and stock line from the model. It expects at least one
     * image, because the header uses the first.
     */
    private void bindProductInfo() {
        String title = productModel.getSkuPath();
        view.showBanner(productModel.getImages());
        view.updateSpec(productModel.getImages().get(0), title, productModel.canReduceCount(), productModel.getBuyCount(), productModel.canBuyMore());
        view.setPromo(title);
        view.setStock(" × " + productModel.getBuyCount());
    }

    /**
     * Created together with saleStatusRequest, and only when the loaded item is panic buy and not
     * off shelf; both stay null otherwise.
     */
    BaseRequest<QueueBean> queueRequest;

    BaseRequest<SaleStatusBean> saleStatusRequest;

    /**
     * Created only when the loaded item supports fast arrival.
     */
    private BaseRequest<FastArrivalBean> fastArrivalRequest;

    /**
     * One Runnable instance, so removeCallbacks can cancel whichever round is pending.
     */
    Runnable queuePoller = new QueuePollTask(this);

    /**
     * Five short poll intervals. The next round waits this long after an unsuccessful or failed
     * queue reply.
     */
    final static int queueRetryDelay = Constants.POLL_INTERVAL_SHORT * 5;

    // flipped on every poll round so the sale status is queried every other round while queueing
    static boolean refreshToggle = false;

    /**
     * For panic-buy items, the model's shelf state decides until a sale-status reply arrives;
     * after that, the reply's active and stock status decide. Other items are judged only by the
     * model's shelf and stock state.
     */
    final void updateActionButtons() {

        boolean available = productModel.isSkuOnSale();
        String buyButtonText = productModel.getBuyButtonText();
        if (productModel.isPanicBuy()) {
            if (saleStatus == null) {
                if (productModel.isOnShelf()) {
                    //show buyButtonText
                    if (available && !productModel.isInStock()) {
                        if (TextUtils.isEmpty(buyButtonText)) {
                            view.setBuyButton(R.string.select_goods_lock_address, false);
                        } else {
                            view.setBuyButton(buyButtonText, false);
                        }
                    } else {
                        view.showBuyNowButton();
                    }
                } else if (productModel.isTimeShelf()) {
                    view.setBuyButton(R.string.detail_product_no_combo_choosen, false);
                } else if (productModel.isUnderShelf()) {
                    view.showUnavailableState();
                }
            } else if (productModel.isOnShelfStatus(saleStatus.getActiveStatus())) {
                // A stock status matching none of the three values leaves the buttons as they
                // were.
                if (saleStatus.getStockStatus() == StockStatus.ENOUGH.getValue()) {
                    // The center popup opens on a panic-buy click, so an open popup with a token
                    // leads straight to the order page; openOrderPage then clears the token.
                    if (view.isCenterPopupShowing() && StringUtil.isNotEmpty(productModel.getToken())) {
                        view.dismissCenterPopup();
                        openOrderPage();
                    } else {
                        view.showBuyNowButton();
                    }
                } else if (saleStatus.getStockStatus() == StockStatus.LIMIT.getValue()) {
                    // With stock limited or empty, the waiting popup closes and the queue request
                    // is canceled before the state is shown.
                    if (view.isCenterPopupShowing()) {
                        view.dismissCenterPopup();
                        queueRequest.cancel();
                    }
                    view.showNotifyState();
                } else if (saleStatus.getStockStatus() == StockStatus.EMPTY.getValue()) {
                    if (view.isCenterPopupShowing()) {
                        view.dismissCenterPopup();
                        queueRequest.cancel();
                    }
                    view.showSoldOutState();
                }
            } else if (productModel.isTimeShelfStatus(saleStatus.getActiveStatus())) {
                view.setBuyButton(R.string.detail_product_no_combo_choosen, false);
            } else if (productModel.isUnderShelfStatus(saleStatus.getActiveStatus())) {
                // When the reply says off shelf, any waiting popup closes and queueing stops, as
                // in the stock branches.
                if (view.isCenterPopupShowing()) {
                    view.dismissCenterPopup();
                    queueRequest.cancel();
                }
                view.showUnavailableState();
            }
        } else {
            // Items without sale status. Only the last branch passes true to setBuyButton.
            if (productModel.isUnderShelf()) {
                view.setBuyButton(R.string.product_buy_choosen, false);
            } else if (productModel.isTimeShelf()) {
                view.setBuyButton(R.string.product_favor_choosen, false);
            } else if (available && !productModel.isInStock()) {
                //show buyButtonText
                if (TextUtils.isEmpty(buyButtonText)) {
                    view.setBuyButton(R.string.select_goods_lock_address, false);
                } else {
                    view.setBuyButton(buyButtonText, false);
                }
            } else {
                view.setBuyButton(R.string.product_buy_choosen, true);
            }
        }

    }

    /**
     * Does nothing until onProductDetailLoaded has built the model; that method calls start itself
     * when the view is already attached.
     */
    @Override
    public void start() {
        if (productModel != null) {
            view.showDetailPages(productModel.getProductDetail().mPicDetails);
            view.showBanner(productModel.getImages());
            view.setTitle(productModel.getProductDetail().mTitle);
            view.setPurchaseState(productModel.isUnderShelf());
            refreshAll();
            view.setSubtitle(productModel.getProductDetail().mInfoStr);
            view.setPromo(productModel.getSkuPath());
            view.setStock(" × " + productModel.getBuyCount());
            // The buy-limit line is enabled only for a non-zero limit; a limit of 5 fills the
            // resource string with "5".
            view.setSpecPopupStatus(productModel.getBuyLimit() != 0,
                    MApplication.getInstance().getString(R.string.product_stock_count, String.valueOf(productModel.getBuyLimit())));

            // The badge marks a product that has package configs but no package chosen yet.
            if (productModel.hasPackageConfig() && !productModel.hasPackageSelected()) {
                view.setBadgeVisible(true);
            } else {
                view.setBadgeVisible(false);
            }
            view.showServices(productModel.getProductDetail().selfMerchant, productModel.getProductDetail().supportHuaBei,
                    productModel.isFastArrivalSupported());
            String serviceText = buildServiceText(MApplication.getInstance(),
                    productModel.getProductDetail().supplier, productModel.getProductDetail().afterSalesService);

            if (productModel.isFastArrivalSupported()) {
                view.showLoadedPanel(Html.fromHtml(serviceText));
                // The address is restored from preferences as JSON. Passing true makes
                // requestFastArrival send only when the sku is in stock, on shelf and on sale.
                String addressString = PrefUtils.getString(view.getHostActivity(), StoreKey.ADDRESS_MAP.getValue(), null);
                if (StringUtil.isNotEmpty(addressString)) {
                    addressSave = (new Gson()).fromJson(addressString, AddressSaveBean.class);
                    view.setTagText(formatAddress(addressSave.getData()));
                    requestFastArrival(true);
                } else {
                    // With no saved address the banner is hidden and no check is sent.
                    view.hideEmpty();
                }
            } else {
                view.showErrorPanel(Html.fromHtml(serviceText));
            }

            // The shelve countdown text shows whether the countdown was just started or already
            // running.
            if (productModel.isTimeShelf()) {
                if (productModel.getShelveCountDown() == null) {
                    // The shelve countdown is started only when none exists yet.
                    productModel.startShelveCountDown(new ShelveCountDownCallback(this));
                }
                view.showStatus(productModel.getShelveCountDownText());
            }
            // Fills the coupon row.
            view.showCoupons(productModel.getCoupons());

            // This condition matches the one under which saleStatusRequest is created, plus
            // on-sale, so the request exists here.
            if ((productModel.isPanicBuy()) && productModel.isSkuOnSale() && !productModel.isUnderShelf()) {
                saleStatusRequest.sendGetRequest(ApiUrl.APP_GET_SALE_STATUS_URL.getUrl(), productModel.getBuyParams(false));
            }
            // The page log carries the time the view reports since it opened.
            OplogUploader.sendPageLog(pageId, view.getElapsedMillis());
        }
    }

    @Override
    public void onAddressClick() {
        OplogUploader.sendPointLog(AppDetailMsgEvent.app_de_msg_address.toString(), pageName, pageId,
                NullEventType.null_target.toString());
        view.showBottomPopup();
    }

    @Override
    public void onAddressSaved(Map<Integer, AddressItemBean> map) {
        // The first save creates the bean. Persisting it lets start restore the address on
        // the next visit.
        if (addressSave == null) {
            addressSave = new AddressSaveBean();
        }
        addressSave.setData(map);
        String addressKV = (new Gson()).toJson(addressSave);
        PrefUtils.putString(view.getHostActivity(), StoreKey.ADDRESS_MAP.getValue(), addressKV);
        // The saved map is shown at once and checked for fast arrival under the same stock and
        // shelf rules as a restored one.
        view.setTagText(formatAddress(map));
        requestFastArrival(true);
    }

    /**
     * Reads the chosen package from the result extras under pkg_bean_item. With an item, the
     * model's package id is set and the matching PackageBean gets the returned items; then
     * everything redraws. Without one, only refreshAll runs.
     */
    @Override
    public void onPackageResult(Intent data) {
        ProductConfigBean config = productModel.getPackageConfigBean();
        PackageBean specBean = null;
        PackageSerializableBean item = (PackageSerializableBean) data.getExtras().get("pkg_bean_item");

        if (item != null) {
            productModel.setPackageId(String.valueOf(item.id));
            if (config != null) {
                specBean = (PackageBean) config.configItemMap.get(String.valueOf(item.id));
            }
        }
        if (specBean != null) {
            // The list is cleared and refilled in place, so the bean held in configItemMap stays
            // the same object.
            specBean.packageItemBeanList.clear();
            specBean.packageItemBeanList.addAll(item.packageItemBeanList);
        }
        refreshAll();
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(queuePoller);
        // Both requests are created together, so the null check on queueRequest also covers
        // saleStatusRequest.
        if (queueRequest != null) {
            queueRequest.cancel();
            saleStatusRequest.cancel();
        }
    }

    /**
     * Joins the names under keys 2, 3 and 4 with two spaces; key 1 is not shown. Names A, B and C
     * give "A  B  C". All three keys must be present.
     */
    private String formatAddress(Map<Integer, AddressItemBean> map) {
        return map.get(2).getName() + "  " + map.get(3).getName() + "  " + map.get(4).getName();
    }

    /**
     * Position 0 of the package spec is stored directly and clears the badge. Any other package
     * position opens the package chooser instead of storing a value. Other specs store the
     * position as a string and redraw.
     */
    private void handlePackageChoice(String id, int position) {
        if (ProductConfigBean.PACKAGE_ID.equals(id)) {
            if (position == 0) {
                productModel.putConfig(id,
                        String.valueOf(position));
                view.setBadgeVisible(false);
                refreshAll();
            } else {
                // show package Choose UI
                openPackageChooser(position);
            }
        } else {
            productModel.putConfig(id,
                    String.valueOf(position));
            refreshAll();
        }
    }

    /**
     * Sends the model's package-choose bean for this position under package_choose_bean and starts
     * PackageActivity with REQUEST_CODE_RESULT.
     */
    private void openPackageChooser(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("package_choose_bean",
                productModel.buildPackageChooseBean(position));
        Intent intent = new Intent(view.getHostActivity(), PackageActivity.class);
        intent.putExtras(bundle);
        view.startActivityForResult(intent, ProductRequestCodes.REQUEST_CODE_RESULT);
    }

    /**
     * Starts ProductOrderActivity with the buy parameters wrapped in a SerializableBean under
     * order_map.
     */
    private void openOrderPage() {
        Analytics.onEventWithParamSimple(Analytics.DETAIL_BUY_NOW, "状态", "成功");
        Intent toProductOrderActivity = new Intent(view.getHostActivity(), com.meizu.store.screen.order.ProductOrderActivity.class);
        SerializableBean bean = new SerializableBean();
        // The order map is built before the queue token is cleared, so the order keeps the token
        // while this page queues afresh.
        bean.setOb(productModel.getBuyParams(true));
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_map", bean);
        toProductOrderActivity.putExtras(bundle);
        view.getHostActivity().startActivity(toProductOrderActivity);
        productModel.setToken(null);
    }

    /**
     * Recomputes the sku path, then, for an on-shelf, on-sale sku, either re-queries sale status
     * (panic buy) or re-checks fast arrival for a saved address. Product info, prices and the
     * badge are redrawn after that.
     */
    private void refreshAll() {
        productModel.updateSkuPath();
        boolean available = productModel.isSkuOnSale();
        boolean hasPackage = productModel.isOnShelf();
        if (productModel.isFastArrivalSupported()) {
            view.hideEmpty();
        }

        if (hasPackage && available) {
            if (productModel.isPanicBuy()) {
                // Canceling first keeps a reply for an earlier spec choice from overriding the
                // newer one.
                saleStatusRequest.cancel();
                saleStatusRequest.sendGetRequest(ApiUrl.APP_GET_SALE_STATUS_URL.getUrl(), productModel.getBuyParams(false));
            } else {
                if (productModel.isInStock() && productModel.isFastArrivalSupported() && addressSave != null) {
                    // False tells requestFastArrival to skip its own stock and shelf checks, which
                    // this method has already made.
                    requestFastArrival(false);
                }
            }

        }
        bindProductInfo();
        updatePriceDisplay();

        if (productModel.hasPackageConfig() && !productModel.hasPackageSelected()) {
            view.setBadgeVisible(true);
        } else {
            view.setBadgeVisible(false);
        }

    }

    /**
     * Only product info and prices are redrawn; unlike refreshAll, no sale-status or fast-arrival
     * request is sent.
     */
    public void adjustQuantity(int increment) {
        productModel.changeBuyCount(increment);
        bindProductInfo();
        updatePriceDisplay();
    }

    @Override
    public void onPaClick(String id) {
        // The id is passed as the event type of the point log.
        OplogUploader.sendPointLogWithType(AppDetailPaEvent.app_de_pa.toString(), id,
                pageName, pageId, NullEventType.null_target.toString());
    }

    @Override
    public void onPaCloseClick() {
        OplogUploader.sendPointLog(AppDetailPaEvent.app_de_pa_close.toString(),
                pageName, pageId, NullEventType.null_target.toString());
    }

    /**
     * Keys 1 to 4 of the address map give the province, city, area and town ids; all four must be
     * present.
     */
    private FastCheckBean buildFastCheckBean(AddressSaveBean addressBean, List<FastArrivalSku> skus) {
        FastCheckBean checkBean = new FastCheckBean();
        checkBean.setProvinceId(addressBean.getData().get(1).getId());
        checkBean.setCityId(addressBean.getData().get(2).getId());
        checkBean.setAreaId(addressBean.getData().get(3).getId());
        checkBean.setTownId(addressBean.getData().get(4).getId());
        checkBean.setSkus(skus);
        return checkBean;
    }

    /**
     * True means the caller has not checked stock and shelf, so they are checked here; false sends
     * unconditionally. Any pending request is canceled first, so only the newest address and skus
     * are answered. addressSave must already be set.
     */
    private void requestFastArrival(boolean addressChange) {
        if (productModel.isFastArrivalSupported()) {
            view.hideEmpty();
        }
        if (!addressChange || (productModel.isInStock() && productModel.isOnShelf() && productModel.isSkuOnSale())) {
            fastArrivalRequest.cancel();
            List<FastArrivalSku> skus = productModel.getFastArrivalSkus();
            fastArrivalRequest.sendPostWithObject(ApiUrl.APP_GET_FAST_ARRIVAL_DATA_URL.getUrl(), buildFastCheckBean(addressSave, skus));
        }
    }

    @Override
    public void onCouponClick() {
        OplogUploader.sendPointLog(AppDetailMsgEvent.app_de_msg_coupon.toString(), pageName, pageId,
                NullEventType.null_target.toString());
        if (!view.isCouponPopupShowing()) {
            view.showCouponPopup(productModel.getCoupons());
        }

    }

    /**
     * Both providers empty gives an empty string. Two equal names, say X and X, give the
     * same-provider text with X once. Two different names give both. A single non-empty name gives
     * the one-provider text.
     */
    private String buildServiceText(Context context, String supplier, String afterSales) {
        String serviceText;
        if (StringUtil.isEmpty(supplier) && StringUtil.isEmpty(afterSales)) {
            serviceText = "";
        } else if (StringUtil.isNotEmpty(supplier) && StringUtil.isNotEmpty(afterSales)) {
            if (supplier.compareTo(afterSales) == 0) {
                serviceText = String.format(context.getString(R.string.two_same_service_provide), supplier);
            } else {
                serviceText = String.format(context.getString(R.string.two_different_service_provide), supplier, afterSales);
            }
        } else if (StringUtil.isNotEmpty(supplier)) {
            serviceText = String.format(context.getString(R.string.one_service_provide), supplier);
        } else {// afterSales
            serviceText = String.format(context.getString(R.string.one_service_provide), afterSales);
        }
        return serviceText;
    }
}
