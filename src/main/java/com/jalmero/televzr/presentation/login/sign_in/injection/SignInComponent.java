/*
 * Dagger subcomponent that injects a SignInFragment and binds the sign-in presenter and router
 * interfaces to concrete classes. Its Builder receives the fragment through
 * AndroidInjector.Builder. The built component then fills the fragment's injected members.
 */
package com.jalmero.televzr.presentation.login.sign_in.injection;

import com.jalmero.televzr.presentation.login.LoginRouter;
import com.jalmero.televzr.presentation.login.sign_in.SignInContract;
import com.jalmero.televzr.presentation.login.sign_in.SignInFragment;
import com.jalmero.televzr.presentation.login.sign_in.SignInPresenter;

import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SignInComponent.SignInModule.class)
public interface SignInComponent extends AndroidInjector<SignInFragment> {

    @dagger.Module
    class SignInModule {
        /**
         * Whoever asks for SignInContract.Presenter gets the instance the graph builds for
         * SignInPresenter.
         */
        @Provides
        SignInContract.Presenter providePresenter(SignInPresenter presenter) {
            return presenter;
        }

        /**
         * Sign-in navigation is delegated to the login flow's LoginRouter.
         */
        @Provides
        SignInContract.Router provideRouter(LoginRouter router) {
            return router;
        }
    }

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignInFragment> {

    }

}
