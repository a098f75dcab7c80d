/*
 * Declares the Dagger subcomponent that injects ChooseCategoriesFragment. Its module binds the
 * screen's contract interfaces to concrete classes: the presenter interface to
 * ChooseCategoriesPresenter and the router interface to LoginRouter. The nested Builder lets a
 * parent component create this subcomponent for each fragment instance.
 */
package com.jalmero.televzr.presentation.login.categories.injection;

import com.jalmero.televzr.presentation.login.LoginRouter;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesFragment;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesPresenter;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        ChooseCategoriesComponent.ChooseCategoriesModule.class
})
public interface ChooseCategoriesComponent extends AndroidInjector<ChooseCategoriesFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseCategoriesFragment> {
    }

    @Module
    class ChooseCategoriesModule {
        @Provides
        ChooseCategoriesContract.Presenter providePresenter(ChooseCategoriesPresenter presenter) {
            return presenter;
        }

        @Provides
        ChooseCategoriesContract.Router provideRouter(LoginRouter router) {
            // LoginRouter must satisfy ChooseCategoriesContract.Router for this binding to
            // compile.
            return router;
        }
    }
}
