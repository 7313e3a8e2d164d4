/*
 * Presenter contract for loading a filtered, paged goods list and its brands.
 */
package com.brivelor.home.presenter;

public interface IGoodsListPresenter {

    void getGoodsList(String classId, String page, String limit, String brandId, String priceFrom, String priceTo);

    void getGoodsBrand(String classId);
}
