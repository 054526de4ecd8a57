package com.bravabex.data.debt;

import ck.UnclosedSessionViewModel2;

import com.bravabex.data.cache.Cache;
import com.bravabex.data.debt.api.DebtApi;
import com.bravabex.data.debt.api.WSUnpaidDebt;

import el.Provider2;

import java.util.List;

public final class DebtRepository_Factory implements UnclosedSessionViewModel2<DebtRepository> {
  private final Provider2<DebtApi> debtApiProvider;

  private final Provider2<Cache<List<WSUnpaidDebt>>> cacheProvider;

  public DebtRepository_Factory(Provider2<DebtApi> debtApiProvider,
      Provider2<Cache<List<WSUnpaidDebt>>> cacheProvider) {
    this.debtApiProvider = debtApiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DebtRepository get() {
    // Each get asks for the debt API and the unpaid-debt list cache afresh; sharing of the cache
    // across repositories depends on the provider binding.
    return newInstance(debtApiProvider.get(), cacheProvider.get());
  }

  public static DebtRepository_Factory create(Provider2<DebtApi> debtApiProvider,
      Provider2<Cache<List<WSUnpaidDebt>>> cacheProvider) {
    return new DebtRepository_Factory(debtApiProvider, cacheProvider);
  }

  /**
   * Direct construction path taking a resolved API and cache.
   */
  public static DebtRepository newInstance(DebtApi debtApi,
      Cache<List<WSUnpaidDebt>> cache) {
    return new DebtRepository(debtApi, cache);
  }
}
