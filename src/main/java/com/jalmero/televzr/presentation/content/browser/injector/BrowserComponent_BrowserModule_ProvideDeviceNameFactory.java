/*
 * Supplies the device name String for the browser subcomponent. get takes the current
 * BrowserFragment from its provider, passes it to BrowserModule.provideDeviceName and returns the
 * result, throwing if that result is null.
 */
package com.jalmero.televzr.presentation.content.browser.injector;

import com.jalmero.televzr.presentation.content.browser.BrowserFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserComponent_BrowserModule_ProvideDeviceNameFactory
    implements Factory<String> {
  private final BrowserComponent.BrowserModule module;

  private final Provider<BrowserFragment> browserFragmentProvider;

  public BrowserComponent_BrowserModule_ProvideDeviceNameFactory(
      BrowserComponent.BrowserModule module,
      Provider<BrowserFragment> browserFragmentProvider) {
    this.module = module;
    this.browserFragmentProvider = browserFragmentProvider;
  }

  @Override
  public String get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message on null.
    // provideDeviceName maps a null name to an empty string, so the check passes in that case.
    return Preconditions.checkNotNull(
        module.provideDeviceName(browserFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BrowserComponent_BrowserModule_ProvideDeviceNameFactory create(
      BrowserComponent.BrowserModule module,
      Provider<BrowserFragment> browserFragmentProvider) {
    return new BrowserComponent_BrowserModule_ProvideDeviceNameFactory(
        module, browserFragmentProvider);
  }

  /**
   * Same call and check as get, but the module and fragment are passed in directly instead of
   * being read from providers.
   */
  public static String proxyProvideDeviceName(
      BrowserComponent.BrowserModule instance, BrowserFragment browserFragment) {
    return Preconditions.checkNotNull(
        instance.provideDeviceName(browserFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
