/*
 * Loads one page of the user's vouchers and decides what the view shows. The request goes through
 * the MineHttpMethod singleton, bound to the fragment lifecycle provider given at construction. An
 * empty refresh shows the empty state, and any empty result marks the list as exhausted. A
 * non-empty result is passed to the view with the isRefresh flag.
 */
package com.brivelor.mine.presenter.impl;

import android.content.Context;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.Voucher;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.presenter.IVoucher;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 优惠券presenter
 */
public class VoucherPresenter extends BasePresenter implements IVoucher.IVoucherPresenter{

    private IVoucher.IVoucherView voucherView;
    /**
     * Kept for the request in getVoucherList as well as handed to the base class.
     */
    private FragmentLifecycleProvider provider;

    public VoucherPresenter(Context context, IVoucher.IVoucherView voucherView, FragmentLifecycleProvider provider) {
        super(context, provider);
        this.voucherView = voucherView;
        this.provider = provider;
    }

    @Override
    public void getVoucherList(Map<String, String> fieldMap, final boolean isRefresh) {
        Subscriber subscriber = new HttpSubscriber<>(
                new HttpCallback<Response<List<Voucher>>>() {
                    @Override
                    public void onNext(Response<List<Voucher>> listResponse) {
                        // Responses whose status is not success change nothing on the view.
                        if (listResponse.getStatus().equals("success")) {
                            boolean noMoreData;
                            List<Voucher> vouchers = listResponse.getResult();
                            // Worked cases: a refresh with an empty list gives showEmpty plus
                            // setNoMoreData(true), and a later load with an empty list gives only
                            // setNoMoreData(true). Any non-empty list goes to showList, and
                            // setNoMoreData is not called.
                            if (isRefresh && (vouchers == null || vouchers.size() == 0)) {
                                voucherView.showEmpty();
                                noMoreData = true;
                            } else if (vouchers == null || vouchers.size() == 0) {
                                noMoreData = true;
                            } else {
                                noMoreData = false;
                            }
                            if(noMoreData) {
                                voucherView.setNoMoreData(noMoreData);
                            } else {
                                voucherView.showList(vouchers, isRefresh);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        voucherView.showFailure();
                    }
                });
        MineHttpMethod.getInstance().userVoucherList(provider, subscriber, fieldMap);
    }
}
