/*
 * Dagger factory that builds a NeoAccessRepository from a CognitoWrapper supplied by a provider.
 */
package com.bravabex.data.access;

import dagger.internal.Factory;

import com.bravabex.data.access.api.CognitoWrapper;

import javax.inject.Provider;

public final class NeoAccessRepository_Factory implements Factory<NeoAccessRepository> {
  private final Provider<CognitoWrapper> cognitoWrapperProvider;

  public NeoAccessRepository_Factory(Provider<CognitoWrapper> cognitoWrapperProvider) {
    this.cognitoWrapperProvider = cognitoWrapperProvider;
  }

  @Override
  public NeoAccessRepository get() {
    // Asks the provider for a wrapper on every call, so whether repositories share a wrapper
    // depends on that provider's scope.
    return newInstance(cognitoWrapperProvider.get());
  }

  public static NeoAccessRepository_Factory create(
      Provider<CognitoWrapper> cognitoWrapperProvider) {
    return new NeoAccessRepository_Factory(cognitoWrapperProvider);
  }

  public static NeoAccessRepository newInstance(CognitoWrapper cognitoWrapper) {
    return new NeoAccessRepository(cognitoWrapper);
  }
}
