package com.jalmero.televzr.domain.purchase;

import com.jalmero.televzr.domain.purchase.model.PurchaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the pages shown on the purchase screen.
 */
public interface PurchaseRepository {

    Observable<List<PurchaseModel>> getPurchaseModels();
}
