/*
 * Sends named usage events to the MobclickAgent analytics library, first logging each event name
 * under the "UM" tag when debug logging is on. The string constants are the event identifiers that
 * callers pass in. The Simple variants use the application context, so code without a Context can
 * still report. initAnalytics sets the library's global options, which then apply to every later
 * call.
 */
package com.meizu.store.util;

import android.content.Context;

import com.meizu.store.application.MApplication;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    public static final String INDEX_YT_SS = "APP_index_yt_ss";
    public static final String INDEX_BA = "APP_index_ba";
    public static final String INDEX_PPR = "APP_index_ppr";
    public static final String INDEX_PPR_G = "APP_index_ppr_g";
    public static final String INDEX_GGW = "APP_index_ggw";
    public static final String INDEX_RP = "APP_index_rp";
    public static final String INDEX_YL = "APP_index_yl";
    public static final String INDEX_DB = "app_index_db";

    public static final String DETAIL_YT_BACK = "APP_de_yt_back";
    public static final String DETAIL_YT = "APP_de_yt";
    public static final String DETAIL_BUY_1 = "APP_de_buy_1";
    public static final String DETAIL_SP = "APP_de_sp";
    public static final String DETAIL_BUY_2 = "APP_de_buy_2";
    
    public static String LOGIN_REQUEST_FAIL = "login_request_fail";
    public static String LOGIN_REQUEST_SUCCESS = "login_request_success";
    public static String LOGIN_REQUEST = "login_request";
    public static String HOME_TAB_CLICK = "home_tab_click";
    public static String HOME_TAB_PAGE = "home_tab_page";
    public static String HOME_REFRESH_ACTION = "home_refresh_action";
    public static String HOME_REFRESH_REQUEST = "home_refresh_request";
    public static String MY_SETTING = "my_setting";
    public static String MY_ADDRESS = "my_address";
    public static String MY_ACCIDENT = "my_accident";
    public static String MY_ORDER = "my_order";
    public static String SETTING_CHECK_UPDATE = "setting_check_update";
    public static String SETTING_CLEAN_CACHE = "setting_clean_cache";
    public static String SETTING_EXIT_ACCOUNT = "setting_exit_account";
    
    public static String HOME_FLOOR_CLICK = "home_floor_click";
    public static String CATEGORY_FLOOR_CLICK = "category_floor_click";
    
    public static String DETAIL_INTRO_CLICK = "detail_intro_click";
    public static String DETAIL_DRAG_PAGE = "detail_drag_page";
    public static String DETAIL_BUY_NOW = "detail_buy_now";
    
    public static String SEARCH_RESULT = "search_result";
    
    public static void onEvent(Context context, String event) {

        LogUtil.infoTag("UM", "onEvent:" + event);
        com.umeng.analytics.MobclickAgent.onEvent(context, event);
    }

    public static void onEventSimple(String event){
        
        LogUtil.infoTag("UM", "onEvent:" + event);
        com.umeng.analytics.MobclickAgent.onEvent(MApplication.getInstance().getApplicationContext(), event);
    }
    
    /**
     * Wraps the single key/value pair in a one-entry map and turns both into strings with
     * String.valueOf, so key 3 and value true become {"3": "true"}, and a null key or value
     * becomes the text "null".
     */
    public static void onEventWithParam(Context context,
            String event, Object key, Object value) {
        LogUtil.infoTag("UM", "onEvent:" + event);
        Map<String, String> params = new HashMap<String, String>();
        params.put(String.valueOf(key), String.valueOf(value));
        com.umeng.analytics.MobclickAgent.onEvent(context, event, params);
    }
    
    /**
     * Delegates to onEventWithParam with the application context, so it works from code that holds
     * no Context.
     */
    public static void onEventWithParamSimple(String event, Object key, Object value) {
        onEventWithParam(MApplication.getInstance().getApplicationContext(),
                event, key, value);
    }
    
    /**
     * Sets the normal scenario type, encrypts sent data, and turns off the library's automatic
     * activity duration tracking and its capture of uncaught exceptions. These are library-wide
     * settings, so they hold for every event sent afterwards.
     */
    public static void initAnalytics(Context context){
        com.umeng.analytics.MobclickAgent.setScenarioType(context, com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);
        com.umeng.analytics.MobclickAgent.enableEncrypt(true);
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
        com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(false);
    }
    
    /**
     * Hands the page string to MobclickAgent.reportError and, unlike the event methods, writes no
     * debug log line.
     */
    public static void onPageEvent(Context context, String page){
        com.umeng.analytics.MobclickAgent.reportError(context, page);
    }
}
