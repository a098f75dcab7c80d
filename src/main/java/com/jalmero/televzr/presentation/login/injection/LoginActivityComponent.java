/*
 * Declares the Dagger subcomponent that injects LoginActivity and serves as parent for the login
 * screen's fragment subcomponents. FragmentBindingsModule registers the sign-in, choose-categories
 * and video-type subcomponents and puts each one's builder into a map keyed by fragment class.
 * dagger.android uses that map to find the injector when one of those fragments asks to be
 * injected. A fragment class missing from the map has no injector available.
 */
package com.jalmero.televzr.presentation.login.injection;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.presentation.login.LoginActivity;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesFragment;
import com.jalmero.televzr.presentation.login.categories.injection.ChooseCategoriesComponent;
import com.jalmero.televzr.presentation.login.sign_in.SignInFragment;
import com.jalmero.televzr.presentation.login.sign_in.injection.SignInComponent;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeFragment;
import com.jalmero.televzr.presentation.login.video_type.injection.VideoTypeComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Subcomponent(modules = {
        LoginActivityComponent.LoginModule.class,
        LoginActivityComponent.FragmentBindingsModule.class
})
public interface LoginActivityComponent extends AndroidInjector<LoginActivity> {

    // Extends AndroidInjector.Builder so the parent component can create this subcomponent for
    // each LoginActivity instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
    }

    @Module
    class LoginModule {}

    // Listing the subcomponents here makes their Builders injectable, and the @Binds methods below
    // need them.
    @Module(subcomponents = {
            SignInComponent.class,
            ChooseCategoriesComponent.class,
            VideoTypeComponent.class
    })
    abstract class FragmentBindingsModule {
        // Each @Binds method adds one map entry. @FragmentKey sets the key and the builder is the
        // value, so one key per fragment class keeps the entries unique.
        @Binds
        @IntoMap
        @FragmentKey(SignInFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> signInFragmentComponentBuilder(SignInComponent.Builder builder);

        @Binds
        @IntoMap
        @FragmentKey(ChooseCategoriesFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> chooseCategoriesFragmentComponentBuilder(ChooseCategoriesComponent.Builder builder);

        @Binds
        @IntoMap
        @FragmentKey(VideoTypeFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> videoTypeFragmentComponentBuilder(VideoTypeComponent.Builder builder);
    }
}
