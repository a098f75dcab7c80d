/*
 * Declares the Dagger subcomponent that injects OnBoardingActivity and, through
 * FragmentBindingsModule, makes OnBoardingPagerComponent its child so the activity's fragments can
 * be injected.
 */
package com.jalmero.televzr.presentation.on_boarding;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerFragment;
import com.jalmero.televzr.presentation.on_boarding.pager.injector.OnBoardingPagerComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Subcomponent(modules = {
        OnBoardingComponent.OnBoardingModule.class,
        OnBoardingComponent.FragmentBindingsModule.class
})
public interface OnBoardingComponent extends AndroidInjector<OnBoardingActivity> {

    // Through AndroidInjector.Builder the activity instance is seeded into the graph, which is how
    // constructors such as the router's can receive it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingActivity> {
    }

    @Module(subcomponents = {
            OnBoardingPagerComponent.class
    })
    abstract class FragmentBindingsModule {
        // Maps OnBoardingPagerFragment to the pager component's builder, so
        // AndroidSupportInjection.inject on that fragment finds its factory in the
        // fragment-injector map.
        @Binds
        @IntoMap
        @FragmentKey(OnBoardingPagerFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> onBoardingPagerFragmentComponentBuilder(
                OnBoardingPagerComponent.Builder builder);
    }

    @Module
    class OnBoardingModule {

    }

}
