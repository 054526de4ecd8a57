package com.bravabex.data.account;

import factory.Factory;

import com.bravabex.data.access.NeoAccessRepository;

import provider.Provider2;

/**
 * Each get() builds a new BravabexApiAuthProvider around the repository the provider currently
 * returns.
 */
public final class BravabexApiAuthProvider_Factory implements Factory<BravabexApiAuthProvider> {
  private final Provider2<NeoAccessRepository> neoAccessRepositoryProvider;

  public BravabexApiAuthProvider_Factory(
      Provider2<NeoAccessRepository> neoAccessRepositoryProvider) {
    this.neoAccessRepositoryProvider = neoAccessRepositoryProvider;
  }

  @Override
  public BravabexApiAuthProvider get() {
    return newInstance(neoAccessRepositoryProvider.get());
  }

  public static BravabexApiAuthProvider_Factory create(
      Provider2<NeoAccessRepository> neoAccessRepositoryProvider) {
    return new BravabexApiAuthProvider_Factory(neoAccessRepositoryProvider);
  }

  /**
   * Direct construction when a NeoAccessRepository is already at hand.
   */
  public static BravabexApiAuthProvider newInstance(NeoAccessRepository repository) {
    return new BravabexApiAuthProvider(repository);
  }
}
