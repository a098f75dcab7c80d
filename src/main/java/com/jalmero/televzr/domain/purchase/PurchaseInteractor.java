/*
 * Hands the purchase screen pages from the injected PurchaseRepository straight to callers, with
 * no mapping, caching or threading of its own.
 */
package com.jalmero.televzr.domain.purchase;

import com.jalmero.televzr.domain.purchase.model.PurchaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PurchaseInteractor {

    private final PurchaseRepository mPurchaseRepository;

    @Inject
    PurchaseInteractor(PurchaseRepository purchaseRepository) {
        mPurchaseRepository = purchaseRepository;
    }

    public Observable<List<PurchaseModel>> getPurchaseModels() {
        return mPurchaseRepository.getPurchaseModels();
    }
}
