/*
 * Route strings for ARouter navigation. Callers pass one to ARouter.build, as the Alipay code does
 * with ORDER_LIST, and it must match the path a screen registers.
 */
package com.brivelor.baselib.core;

public interface ARouterPath {
    String MAIN = "/app/main";//主页

    String WELCOME = "/main/welcome";//启动页面
    String LOGIN = "/mine/login";//登陆页面
    String ACTIVITY_CAR = "/mine/car";//购物车页面

    String BANNER_SHARE = "/home/bannershare";//首页推荐页面
    String GOODS = "/home/goods";//商品列表
    String CLASSIFY_INNER = "/classify/inner";//分类内部列表

    String CART_ORDER = "/order/cart";//购物车生成订单

    String ORDER_CONFIRM = "/order/confirm";

    String ORDER_LIST = "/mine/orderlist";

    String GOODS_RECOM = "/goods/recom";
}
