/*
 * Builds SupportRepository objects for Dagger by taking a SupportApi from the injected provider at
 * get() time and passing it to the constructor through newInstance.
 */
package com.bravabex.data.support;

import dagger.internal.Factory;

import com.bravabex.data.support.api.SupportApi;

import javax.inject.Provider;

public final class SupportRepository_Factory implements Factory<SupportRepository> {
  private final Provider<SupportApi> supportApiProvider;

  public SupportRepository_Factory(Provider<SupportApi> supportApiProvider) {
    this.supportApiProvider = supportApiProvider;
  }

  @Override
  public SupportRepository get() {
    return newInstance(supportApiProvider.get());
  }

  public static SupportRepository_Factory create(Provider<SupportApi> supportApiProvider) {
    return new SupportRepository_Factory(supportApiProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a SupportApi.
   */
  public static SupportRepository newInstance(SupportApi supportApi) {
    return new SupportRepository(supportApi);
  }
}
