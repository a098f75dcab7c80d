/*
 * Injection scope for PurchaseActivity, created for an activity through its builder. Its module
 * provides PurchaseRepositoryImpl wherever the PurchaseRepository interface is requested.
 */
package com.jalmero.televzr.presentation.purchase;

import com.jalmero.televzr.data.purchase.PurchaseRepositoryImpl;
import com.jalmero.televzr.domain.purchase.PurchaseRepository;

import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Component for PurchaseActivity
 */
@Subcomponent(modules = PurchaseComponent.PurchaseModule.class)
public interface PurchaseComponent extends AndroidInjector<PurchaseActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PurchaseActivity> {

    }

    @dagger.Module
    class PurchaseModule {

        /**
         * Returns the given implementation unchanged, typed as the interface.
         */
        @Provides
        PurchaseRepository providePurchaseRepository(PurchaseRepositoryImpl purchaseRepository) {
            return purchaseRepository;
        }

    }
}
