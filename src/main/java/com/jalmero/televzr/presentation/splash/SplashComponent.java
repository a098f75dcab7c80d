/*
 * Dagger subcomponent that injects SplashActivity. Its module builds RxPermissions from the
 * activity instance supplied to the AndroidInjector builder.
 */
package com.jalmero.televzr.presentation.splash;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SplashComponent.SplashModule.class})
public interface SplashComponent extends AndroidInjector<SplashActivity> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
  }

  @Module
  class SplashModule {

    /**
     * The method has no scope annotation, so each request builds a new RxPermissions for that
     * activity.
     */
    @Provides RxPermissions rxPermissions(SplashActivity activity) {
      return new RxPermissions(activity);
    }
  }
}
