/*
 * Shared string keys and values used across the app: preference keys, server addresses, database
 * names, event names carried by MessageEvent and a few extra keys. Code reads them directly, as
 * InitConfig does for the base URL and the pay classes do for the app id and events.
 */
package com.brivelor.baselib.core;

/**
 * Description: 常用常量
 */

public final class Constants {

    public static final String SP_NAME = "config";
    public static final String IS_LOGIN = "is_login";
    public static final String USER_TOKEN = "user_token";

    public static final String USER_ID = "user_id";


    public static final String IS_APP_FIRST_OPEN = "is_first_open";

    /**
     * Debug pair of server addresses. InitConfig picks BASE_URL_DEBUG or BASE_URL depending on
     * whether the app is a debug build.
     */
    public static final String BASE_SERVER_DEBUG = "https://demo.shop.example/";
    public static final String BASE_URL_DEBUG = "https://demo.shop.example/Jsonapi/";


    public static final String BASE_SERVER = "https://api.shop.example/";
    public static final String BASE_URL = "https://api.shop.example/Jsonapi/";

    public static final String DB_CACHE_NAME = "cache-db";
    public static final String DB_USER_NAME = "user-db";

    public static final String LOGIN_SUCCESS = "login_success";
    public static final String REGISTER_SUCCESS = "register_success";
    /**
     * Same string as ORDER_PAY_SUCCESS, so an event made with either constant carries identical
     * text, and a string comparison cannot tell them apart.
     */
    public static final String REFRESH_CAR = "order_pay_success";
    public static final String PAY_SUCCESS = "pay_success";

    public static final String REQUEST_SUCCESS = "success";

    public static final String ORDER_PAY_SUCCESS = "order_pay_success";
    public static final String UPDATE_CART_NUM = "update_cart_num";
    public static final String REFRESH_ORDER_LIST = "refresh_order_list";
    public static final String REFRESH_ORDER_DETAIL = "refresh_order_detail";
    public static final String ADD_ADDRESS_SUCCESS = "add_address_success";//添加地址成功


    public static final String ADDRESS_MSG = "address_msg";//地址信息
    public static final String ADDRESS_FLAG = "addressFlag";//地址信息
    public static final String SEARCH_KEY_WORD = "search_key_word";
    public static final String UNIT = "unit";
    /**
     * IfcooWXPay uses this both to create the WeChat API object and as the appId of each payment
     * request.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信支付 app_id
    public static final String OPEN_ACTIVITY_ELEMENT_NAME = "elementName";
    public static final String EXIT = "exit"; //退出登录

}
