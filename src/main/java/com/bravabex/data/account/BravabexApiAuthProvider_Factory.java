/*
 * Dagger factory that links the auth provider to the access repository: BravabexApiAuthProvider is
 * built from a NeoAccessRepository, which NeoAccessRepository_Factory in turn builds from a
 * CognitoWrapper.
 */
package com.bravabex.data.account;

import dagger.internal.Factory;

import com.bravabex.data.access.NeoAccessRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new BravabexApiAuthProvider around the repository the provider currently
 * returns.
 */
public final class BravabexApiAuthProvider_Factory implements Factory<BravabexApiAuthProvider> {
  private final Provider<NeoAccessRepository> neoAccessRepositoryProvider;

  public BravabexApiAuthProvider_Factory(
      Provider<NeoAccessRepository> neoAccessRepositoryProvider) {
    this.neoAccessRepositoryProvider = neoAccessRepositoryProvider;
  }

  @Override
  public BravabexApiAuthProvider get() {
    return newInstance(neoAccessRepositoryProvider.get());
  }

  public static BravabexApiAuthProvider_Factory create(
      Provider<NeoAccessRepository> neoAccessRepositoryProvider) {
    return new BravabexApiAuthProvider_Factory(neoAccessRepositoryProvider);
  }

  /**
   * Static path for when the repository is already at hand; it bypasses the provider entirely.
   */
  public static BravabexApiAuthProvider newInstance(NeoAccessRepository repository) {
    return new BravabexApiAuthProvider(repository);
  }
}
