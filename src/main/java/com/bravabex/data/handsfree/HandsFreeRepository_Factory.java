/*
 * Supplies HandsFreeRepository instances to Dagger: each get reads one OnDemandApi from the stored
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package com.bravabex.data.handsfree;

import dagger.internal.Factory;

import com.bravabex.data.handsfree.api.OnDemandApi;

import javax.inject.Provider;

public final class HandsFreeRepository_Factory implements Factory<HandsFreeRepository> {
  private final Provider<OnDemandApi> apiProvider;

  public HandsFreeRepository_Factory(Provider<OnDemandApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HandsFreeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static HandsFreeRepository_Factory create(Provider<OnDemandApi> apiProvider) {
    return new HandsFreeRepository_Factory(apiProvider);
  }

  /**
   * Builds the repository from an api object already in hand, without touching any provider.
   */
  public static HandsFreeRepository newInstance(OnDemandApi api) {
    return new HandsFreeRepository(api);
  }
}
