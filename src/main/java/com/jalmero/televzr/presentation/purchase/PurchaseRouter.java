/*
 * Fetches the purchase models from the interactor on the io scheduler and delivers each emission
 * to PurchaseActivity.setModels on the main thread; errors go to EmptyAction.ERROR.
 */
package com.jalmero.televzr.presentation.purchase;

import com.jalmero.televzr.domain.purchase.PurchaseInteractor;
import com.jalmero.televzr.presentation.base.BaseRouter;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;

import javax.inject.Inject;

/**
 * Loads the purchase pages and hands them to PurchaseActivity.
 */
public class PurchaseRouter extends BaseRouter {

    private PurchaseActivity mActivity;
    private PurchaseInteractor mPurchaseInteractor;

    @Inject
    PurchaseRouter(PurchaseActivity activity, PurchaseInteractor purchaseInteractor) {
        super(activity);
        mActivity = activity;
        mPurchaseInteractor = purchaseInteractor;
    }

    /**
     * Each call starts a new, independent fetch.
     */
    void getInfos() {
        mPurchaseInteractor.getPurchaseModels()
                .compose(RxSchedulers.applySchedulersObservable())
                .subscribe(mActivity::setModels, EmptyAction.ERROR);
    }
}
