package com.jalmero.televzr.presentation.ad;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Component for AdActivity. It has no modules and no fragments.
 */
@Subcomponent
public interface AdComponent extends AndroidInjector<AdActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdActivity> {

    }
}
