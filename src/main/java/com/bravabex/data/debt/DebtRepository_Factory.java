/*
 * Builds DebtRepository objects from a DebtApi and a cache of unpaid-debt lists. get() resolves
 * both stored providers when it is called, and newInstance passes the results to the
 * DebtRepository constructor.
 */
package com.bravabex.data.debt;

import dagger.internal.Factory;

import com.bravabex.data.cache.Cache;
import com.bravabex.data.debt.api.DebtApi;
import com.bravabex.data.debt.api.WSUnpaidDebt;

import javax.inject.Provider;

import java.util.List;

public final class DebtRepository_Factory implements Factory<DebtRepository> {
  private final Provider<DebtApi> debtApiProvider;

  /**
   * The cache type holds a whole List of WSUnpaidDebt as one value, so the repository gets one
   * cache for the full list.
   */
  private final Provider<Cache<List<WSUnpaidDebt>>> cacheProvider;

  public DebtRepository_Factory(Provider<DebtApi> debtApiProvider,
      Provider<Cache<List<WSUnpaidDebt>>> cacheProvider) {
    this.debtApiProvider = debtApiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DebtRepository get() {
    // The API provider is resolved first, then the cache provider.
    return newInstance(debtApiProvider.get(), cacheProvider.get());
  }

  public static DebtRepository_Factory create(Provider<DebtApi> debtApiProvider,
      Provider<Cache<List<WSUnpaidDebt>>> cacheProvider) {
    return new DebtRepository_Factory(debtApiProvider, cacheProvider);
  }

  public static DebtRepository newInstance(DebtApi debtApi,
      Cache<List<WSUnpaidDebt>> cache) {
    return new DebtRepository(debtApi, cache);
  }
}
