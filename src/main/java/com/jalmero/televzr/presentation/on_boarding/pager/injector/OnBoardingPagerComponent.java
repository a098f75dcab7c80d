/*
 * Declares the injection scope for OnBoardingPagerFragment. Its builder lets the dispatching
 * injector create the scope for a fragment. Its module binds the pager contract's EventDelegate to
 * the OnBoardingRouter that the graph supplies.
 */
package com.jalmero.televzr.presentation.on_boarding.pager.injector;

import com.jalmero.televzr.presentation.on_boarding.OnBoardingRouter;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerContract;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerFragment;

import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Component for OnBoardingPager page
 */
@Subcomponent(modules = OnBoardingPagerComponent.OnBoardingPagerModule.class)
public interface OnBoardingPagerComponent extends AndroidInjector<OnBoardingPagerFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingPagerFragment> {

    }

    @dagger.Module
    class OnBoardingPagerModule {

        /**
         * Exposes the router under the EventDelegate interface, so the pager depends only on the
         * contract. The argument is returned unchanged.
         */
        @Provides
        OnBoardingPagerContract.EventDelegate provideRouter(OnBoardingRouter onBoardingRouter) {
            return onBoardingRouter;
        }
    }
}
