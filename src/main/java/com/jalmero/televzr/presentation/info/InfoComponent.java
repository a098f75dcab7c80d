/*
 * Declares the Dagger subcomponent that injects InfoActivity and registers ProfileComponent, so
 * that ProfileFragment can be injected through the activity's fragment injector map.
 * InitializationModule contributes no bindings.
 */
package com.jalmero.televzr.presentation.info;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.presentation.info.profile.ProfileFragment;
import com.jalmero.televzr.presentation.info.profile.injector.ProfileComponent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Subcomponent(modules = {InfoComponent.InitializationModule.class,InfoComponent.FragmentBindingsModule.class})
public interface InfoComponent extends AndroidInjector<InfoActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InfoActivity> {
    }

    @dagger.Module
    class InitializationModule {

    }

    @dagger.Module(subcomponents = ProfileComponent.class)
    public abstract class FragmentBindingsModule {
        /**
         * Places ProfileComponent.Builder in the fragment injector map under the ProfileFragment
         * key. Injecting a ProfileFragment therefore builds a ProfileComponent.
         */
        @Binds
        @IntoMap
        @FragmentKey(ProfileFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> profileFragmentComponentBuilder(ProfileComponent.Builder builder);

    }
}
