/*
 * Dagger factory around DevicesModule.provideRouter. Each get() takes a ContentRouter from its
 * provider, passes it through the module method and returns it typed as
 * DevicesContract.EventDelegate. Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the quoted message, so a null is never handed to the fragment. The
 * static proxyProvideRouter method performs the same call and check for a caller that already
 * holds the module and router, bypassing the provider.
 */
package com.jalmero.televzr.presentation.content.devices.injector;

import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.devices.DevicesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesComponent_DevicesModule_ProvideRouterFactory implements Factory<DevicesContract.EventDelegate> {
  private final DevicesComponent.DevicesModule module;

  private final Provider<ContentRouter> routerProvider;

  public DevicesComponent_DevicesModule_ProvideRouterFactory(DevicesComponent.DevicesModule module, Provider<ContentRouter> routerProvider) {  
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public DevicesContract.EventDelegate get() {  
    // The router is fetched from the provider on every call, so the scope of ContentRouter's
    // binding decides whether the same instance is returned each time.
    return Preconditions.checkNotNull(
        module.provideRouter(routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DevicesComponent_DevicesModule_ProvideRouterFactory create(DevicesComponent.DevicesModule module, Provider<ContentRouter> routerProvider) {  
    return new DevicesComponent_DevicesModule_ProvideRouterFactory(module, routerProvider);
  }

  /** Proxies {@link DevicesComponent.DevicesModule#provideRouter(ContentRouter)}. */
  public static DevicesContract.EventDelegate proxyProvideRouter(DevicesComponent.DevicesModule instance, ContentRouter contentRouter) {  
    return Preconditions.checkNotNull(
        instance.provideRouter(contentRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
