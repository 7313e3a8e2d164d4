/*
 * Keys for extras passed between screens, plus a few values such as the two price sort orders and
 * an int result code.
 */
package com.brivelor.baselib.core;

public interface ExtraParams {

    String ENTRY_TAG = "entry_tag";
    String SEARCH_ENTRY_TAG = "search_entry_tag";
    String RECOM_ENTRY_TAG = "recom_entry_tag";
    String MAIN_ENTRY_TAG = "main_entry_tag";
    String IMAGE = "img";
    String IMG_POSITION = "img_position";
    String ORDER_CONFIRM_TAG = "order_confirm_tag";
    /**
     * Same string as Constants.SEARCH_KEY_WORD, so an extra stored with either constant is read
     * back by the other.
     */
    String SEARCH_KEY_WORD = "search_key_word";
    String BANNER_AD_URL = "banner_ad_url";
    String BANNER_TITLE = "banner_title";
    String SEARCH_TITLE = "search_title";//搜索界面title
    String BANNER_ARTICLE_ID = "banner_article_id";
    /**
     * CLASS_ID, BRAND_ID and GOODS_ID use camelCase text unlike most keys here, so senders and
     * readers should both use the constant rather than retype the key.
     */
    String CLASS_ID = "classId";//分类id
    String BRAND_ID = "brandId";//品牌id
    /**
     * The only int member here; every other member is a string.
     */
    int RESULT_CODE = 1000;
    String GOODS_MSG = "goods_msg";  //商品信息

    String PRICE_ASC = "price_asc";//根据价格升序
    String PRICE_DESC = "price_desc";//根据价格降序

    String VOUCHER_TYPE = "voucher_type";//优惠券使用类型
    String VOUCHER_BEAN = "voucher_bean";//优惠券信息
    String VOUCHER_SEL_POS = "voucher_sel_pos";//选择的位置
    String CLASSIFY_LIST = "classify_list";
    String ORDER_INFO = "order_info";
    String CAR_TAG = "car_tag";//从购物车过去

    String ORDER_UPDATE_ADDRESS_ID = "order_address_id";
    String ORDER_TAG = "order_tag";//从详情过去

    String ORDER_ENTRY_TAG = "order_entry_tag";//从订单进入
    String ORDER_STATE = "order_state";//订单状态

    String GOODS_ID = "goodsId";
    String ORDER_PARAMS = "order_params";
    String ORDER_ID = "order_id";


}
