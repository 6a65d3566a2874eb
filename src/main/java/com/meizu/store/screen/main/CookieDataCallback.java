/*
 * Handles the reply to the cookie request sent after a token arrives. When no uid has been stored
 * yet, it saves the uid and sends load logs for the three main pages. On every success it syncs
 * the returned cookies and saves the resulting string in preferences. Failures are ignored.
 */
package com.meizu.store.screen.main;

import android.text.TextUtils;

import com.meizu.store.application.MApplication;
import com.meizu.store.bean.login.CookieBean;
import com.meizu.store.callback.ResponseListener;
import com.meizu.store.config.Constants;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.PageName;
import com.meizu.store.util.CookieUtil;
import com.meizu.store.util.PrefUtils;
import com.meizu.store.util.StoreKey;

/*
 * 获取mall的Cookie
 */
class CookieDataCallback implements ResponseListener<CookieBean> {
    final MainPresenterImpl presenter;

    CookieDataCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(CookieBean cookieBean) {

        //首次登陆时发页面加载日志
        if(TextUtils.isEmpty(PrefUtils.get(MApplication.getInstance(), "STORE_OPLOG_COOKIEBEAN_UID", ""))){
            OplogUploader.saveUidFromCookie(cookieBean);
            // Each page log pairs a page name with its own load-time type: index with type one,
            // list with type two and my-center with type three.
            OplogUploader.sendPageLog(PageName.appindex.toString(), OplogUploader.getPageLoadTime(OplogUploader.TYPE_ONE));
            OplogUploader.sendPageLog(PageName.applist.toString(), OplogUploader.getPageLoadTime(OplogUploader.TYPE_TWO));
            OplogUploader.sendPageLog(PageName.appmycenter.toString(), OplogUploader.getPageLoadTime(OplogUploader.TYPE_THREE));
        }

        // 保存 Cookie 到本地
        String cookie = CookieUtil.syncCookies(Constants.trustedUrls, cookieBean.getCookies(), ".shop.example", "/", true);
        // Stores the string returned by syncCookies, not the raw cookie list, under the mall login
        // cookies key.
        PrefUtils.put(presenter.view.getContext(), StoreKey.MALL_LOGIN_COOKIES.getValue(), cookie);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // 此功能先不做其它操作
    }
}
