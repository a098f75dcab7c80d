/*
 * Declares a Dagger subcomponent that injects BackGroundPlayingService through AndroidInjector,
 * built by the nested Builder, and whose module adds this subcomponent's own Class object to a
 * multibound Set of Class values.
 */
package com.jalmero.televzr.presentation.service.injector;

import com.jalmero.televzr.presentation.service.BackGroundPlayingService;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoSet;

@Subcomponent(
    modules = {BackGroundPlayingServiceSubcomponent.ServiceModule.class})
public interface BackGroundPlayingServiceSubcomponent
    extends AndroidInjector<BackGroundPlayingService> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<BackGroundPlayingService> {

  }

  @Module
  abstract class ServiceModule {

    /**
     * The method is static, so Dagger can call it without creating an instance of the abstract
     * module.
     */
    @Provides
    @IntoSet
    static Class<?> addToComponentHierarchy() {
      return BackGroundPlayingServiceSubcomponent.class;
    }
  }
}
