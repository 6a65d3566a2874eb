/*
 * Builds and sends operation-log GET requests for page views and clicks. Two URL prefixes holding
 * device values are built once at class load. Each send appends its own parameters plus the stored
 * uid, the session start (suid) and the current time (tr), then passes the URL to one shared
 * OplogRequest. Without an earlier saveUidFromCookie the uid is empty, and without
 * updateSessionTime suid is 0.
 */
package com.meizu.store.oplog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meizu.store.application.MApplication;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.bean.login.CookieBean;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.net.response.login.MeizuSessionValueResponse;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.PrefUtils;

import java.util.HashMap;
import java.util.Map;

public class OplogUploader {
    private static final String TAG = OplogUploader.class.getSimpleName();
    /**
     * Taken at class load, so MApplication.getInstance() must already return the application when
     * this class is first used; the same holds for request.
     */
    private static Context appContext = MApplication.getInstance();
    /**
     * 供调用方使用
     */
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;
    /**
     * Key of the session start in sessionTimes; page numbers share the same map, so
     * updatePageLoadTime with pageNum 4 replaces the session start.
     */
    private static int SESSION_KEY = 4;
    private static Map<Integer, Long> sessionTimes = new HashMap<Integer, Long>();

    /**
     * One request object serves all three send methods, so every log goes through the secondary
     * queue.
     */
    private static OplogRequest request = new OplogRequest(MApplication.getInstance());

    /**
     * These must stay declared above the prefix fields: static initializers run in text order, and
     * if buildBaseParams read TYPE_PAGE before it was set it would see 0 and build both prefixes
     * from POINT_URL.
     */
    private static int TYPE_PAGE = 1;
    private static int TYPE_POINT = 2;

    /**
     * 页面日志url前缀
     */
    private static final String PAGE_URL_PREFIX = buildBaseParams(TYPE_PAGE);
    /**
     * 投点日志url前缀
     */
    private static final String POINT_URL_PREFIX = buildBaseParams(TYPE_POINT);

    /**
     * 页面日志
     */
    public static void sendPageLog(String pageCode, long pageLoadTimeStart) {
        // 组合参数
        String url = PAGE_URL_PREFIX + buildSessionParams(pageCode, pageLoadTimeStart);
        LogUtil.debug("url: " + url);
        // The response and any error are only logged by OplogRequest; nothing is returned to the
        // caller.
        request.sendGetRequest(url, null);
    }

    /**
     * 点日志
     */
    public static void sendPointLog(String pageCode, String repc, String pc, String pcn) {
        // 组合参数
        String url = POINT_URL_PREFIX + buildPointParams(pageCode, repc, pc, pcn);
        LogUtil.debug("url: " + url);
        request.sendGetRequest(url, null);
    }

    /**
     * 带有ty的点日志,ty为app和page的结合
     */
    public static void sendPointLogWithType(String pageCode, String appCode, String repc, String pc, String pcn) {
        // 组合参数
        String url = POINT_URL_PREFIX + buildPointParams(pageCode + appCode, repc, pc, pcn);
        // The ty value is pageCode and appCode joined with no separator, e.g. appdetail and 42
        // give ty=appdetail42.
        LogUtil.debug("url: " + url);
        request.sendGetRequest(url, null);
    }

    /**
     * 从cookie里拿seesion对象,拿到uid并存储
     */
    public static void saveUidFromCookie(CookieBean cookieBean) {
        // 拿session
        String meizuStoreSessionval = cookieBean.getCookies().get(OplogConstants.SESSION_COOKIE_KEY);
        // Nothing is stored if the session cookie or its uid is empty, so any uid stored earlier
        // stays. The cookie value is parsed as JSON into MeizuSessionValueResponse.
        // 反解sessionval
        if (!TextUtils.isEmpty(meizuStoreSessionval)) {
            MeizuSessionValueResponse value;
            // Gson throws JsonSyntaxException on text that is not valid JSON, and this method does
            // not catch it.
            value = new Gson().fromJson(meizuStoreSessionval, MeizuSessionValueResponse.class);
            if (value != null) {
                String uid = value.getUid();
                if (!TextUtils.isEmpty(uid)) {
                    LogUtil.debugTag(TAG, "uid: " + uid);
                    // 存储uid
                    PrefUtils.putString(appContext, OplogConstants.UID_KEY, uid);
                }
            }
        }
    }

    /**
     * 更新会话时间
     */
    public static void updateSessionTime() {
        LogUtil.debugTag(TAG, "updateOplogSession");
        // The stored time becomes suid in every later page and point log; before the first call
        // suid is 0.
        sessionTimes.put(SESSION_KEY, System.currentTimeMillis());
    }

    /**
     * 更新页面加载耗时
     */
    public static void updatePageLoadTime(long mills, int pageNum) {
        LogUtil.debugTag(TAG, "updatePageLoadMills mills: " + mills + ",pageNum: " + pageNum);
        // Overwrites any earlier value for the same pageNum.
        sessionTimes.put(pageNum, mills);
    }

    /**
     * 得到页面加载耗时
     */
    public static long getPageLoadTime(int pageNum) {
        LogUtil.debugTag(TAG, "getPageLoadMills");
        Long value = sessionTimes.get(pageNum);
        // Returns 0 for a page with no recorded time.
        return value == null ? 0 : value.longValue();
    }

    /**
     * 获取url路径，跳到页面打点细分时需要根据url获取标识
     */
    public static String buildActionUrl(OperateAction operateAction) {
        String param = operateAction.getUrlPath();
        // Type 1 ignores the path; types 2 and 3 append the id when the path contains id=, e.g.
        // type 3 with path list?id=7&p=1 returns applist7; any other type returns null.
        if (operateAction.getType() == 1) {
            // 跳到web：web打
            return PageType.appweb.toString();
        } else if (operateAction.getType() == 2) {
            // 跳到app：detail打,带app名称
            if (!TextUtils.isEmpty(param) && param.contains("id=")) {
                return PageType.appdetail.toString() + parseId(param);
            } else {
                return PageType.appdetail.toString();
            }
        } else if (operateAction.getType() == 3) {
            // 跳到专题：applist打,带专题id
            if (!TextUtils.isEmpty(param) && param.contains("id=")) {
                return PageType.applist.toString() + parseId(param);
            } else {
                return PageType.applist.toString();
            }
        }
        return null;
    }

    /**
     * 提供外部调用
     */
    public static String getIdFromUrl(String param) {
        return parseId(param);
    }

    private static String parseId(String param) {
        // The id runs from just after the first id= up to the next &, e.g. a?id=12&b=3 gives 12;
        // the input must contain id=, which buildActionUrl checks first and callers of
        // getIdFromUrl must ensure themselves.
        String id = param.substring(param.indexOf("id=") + 3, param.length());
        if (id.contains("&")) {
            id = id.substring(0, id.indexOf("&"));
        }
        return id;
    }

    /**
     * 根据输入参数组装页面打点的url前缀和投点打点的url前缀
     */
    private static String buildBaseParams(int type) {
        // 得到前缀
        String baseUrl = TYPE_PAGE == type ? OplogConstants.PAGE_URL : OplogConstants.POINT_URL;
        // Device values are read once, at class load, and are appended after the base URL.
        StringBuilder builder = new StringBuilder(baseUrl);
        // 拼接
        String im = DeviceInfo.getInstance().imei;
        int srw = DeviceInfo.getInstance().screenWidth;
        int srh = DeviceInfo.getInstance().screenHeight;
        String dpr = DeviceInfo.getInstance().deviceDensity;
        String chan = DeviceInfo.getInstance().appMetaData;
        String vr = DeviceInfo.getInstance().versionName;
        String mo = DeviceInfo.getInstance().deviceModel;

        // Only mo is URI-encoded; the other values are appended as they are, and a null string
        // appears as the text null.
        builder.append("im=").append(im).append("&srw=").append(srw).append("&srh=").append(srh)
                .append("&dpr=").append(dpr).append("&chan=").append(chan).append("&vr=").append(vr)
                .append("&mo=").append(Uri.encode(mo));
        return builder.toString();
    }

    /**
     * 组装页面打点
     */
    private static String buildSessionParams(String pageCode, long pageLoadTimeStart) {
        // Each parameter starts with &, since the result is appended straight after the prefix's
        // last parameter.
        StringBuilder builder = new StringBuilder();
        // 页面标识
        builder.append("&pc=").append(pageCode);
        // uid
        String uid = PrefUtils.getString(appContext, OplogConstants.UID_KEY, "");
        // An empty uid is sent when saveUidFromCookie has never stored one.
        builder.append("&uid=").append(uid);
        // 页面加载停留时间
        builder.append("&tl=").append(pageLoadTimeStart);
        // 会话起始时间
        Long sessionTimeStart = sessionTimes.get(SESSION_KEY);
        // Sends suid=0 when updateSessionTime has not run.
        sessionTimeStart = sessionTimeStart == null ? 0 : sessionTimeStart;
        builder.append("&suid=").append(sessionTimeStart);
        // 当前时间tr
        builder.append("&tr=").append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * 组装投点打点
     */
    private static String buildPointParams(String type, String repc, String pc, String pcn) {
        // Compared with buildSessionParams, adds ty, repc and pcn and drops tl; only pcn is
        // URI-encoded.
        StringBuilder builder = new StringBuilder();
        // 类型
        builder.append("&ty=").append(type);
        // uid
        String uid = PrefUtils.getString(appContext, OplogConstants.UID_KEY, "");
        builder.append("&uid=").append(uid);
        // 上一层点击埋点标识
        builder.append("&repc=").append(repc);
        // 当前点击埋点标识
        builder.append("&pc=").append(pc);
        // 当前目标名称
        builder.append("&pcn=").append(Uri.encode(pcn));
        // 会话起始时间
        Long sessionTimeStart = sessionTimes.get(SESSION_KEY);
        sessionTimeStart = sessionTimeStart == null ? 0 : sessionTimeStart;
        builder.append("&suid=").append(sessionTimeStart);
        // 当前时间tr
        builder.append("&tr=").append(System.currentTimeMillis());

        return builder.toString();
    }
}
