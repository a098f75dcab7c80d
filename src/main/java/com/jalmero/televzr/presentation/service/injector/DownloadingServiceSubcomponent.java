/*
 * Declares a Dagger subcomponent that injects DownloadingService through AndroidInjector, built by
 * the nested Builder, while its module contributes this subcomponent's Class object into a Set of
 * Class values.
 */
package com.jalmero.televzr.presentation.service.injector;

import com.jalmero.televzr.presentation.service.DownloadingService;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoSet;

@Subcomponent(
    modules = {DownloadingServiceSubcomponent.ServiceModule.class})
public interface DownloadingServiceSubcomponent
    extends AndroidInjector<DownloadingService> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<DownloadingService> {

  }

  @Module
  abstract class ServiceModule {

    /**
     * Being static, this provider needs no module instance, which matters because the module class
     * is abstract.
     */
    @Provides
    @IntoSet
    static Class<?> addToComponentHierarchy() {
      return DownloadingServiceSubcomponent.class;
    }
  }
}
