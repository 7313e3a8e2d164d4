/*
 * Voucher list contract: the presenter loads with a parameter map, and the view shows a page, an
 * empty state, end of data, or failure.
 */
package com.brivelor.mine.presenter;

import com.brivelor.baselib.bean.Voucher;

import java.util.List;
import java.util.Map;

public interface IVoucher {

    interface IVoucherPresenter{
        void getVoucherList(Map<String,String> map,boolean isRefresh);
    }

    interface IVoucherView{
        void showList(List<Voucher> vouchers, boolean isRefresh);

        void showEmpty();

        void setNoMoreData(boolean isNoMore);

        void showFailure();
    }
}
