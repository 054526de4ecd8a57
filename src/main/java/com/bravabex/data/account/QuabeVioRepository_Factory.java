/*
 * Dagger factory that joins remote, local and device sources for QuabeVioRepository: an
 * AccountApi, an Android Context, a QuabeVioDao and a HandsFreeRepository.
 */
package com.bravabex.data.account;

import android.content.Context;

import dagger.internal.Factory;

import com.bravabex.data.account.api.AccountApi;
import com.bravabex.data.account.dao.QuabeVioDao;
import com.bravabex.data.handsfree.HandsFreeRepository;

import javax.inject.Provider;

/**
 * Factory for QuabeVioRepository; each call to get() resolves all four providers and builds a
 * new repository from them.
 */
public final class QuabeVioRepository_Factory implements Factory<QuabeVioRepository> {
  private final Provider<AccountApi> accountApiProvider;

  /**
   * A Context provider is held rather than a Context, so no Context is fetched until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<QuabeVioDao> daoProvider;

  /**
   * HandsFreeRepository comes from another package, so building this repository also depends on
   * that repository's own bindings being available.
   */
  private final Provider<HandsFreeRepository> handsfreeRepositoryProvider;

  public QuabeVioRepository_Factory(Provider<AccountApi> accountApiProvider,
      Provider<Context> contextProvider, Provider<QuabeVioDao> daoProvider,
      Provider<HandsFreeRepository> handsfreeRepositoryProvider) {
    this.accountApiProvider = accountApiProvider;
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.handsfreeRepositoryProvider = handsfreeRepositoryProvider;
  }

  @Override
  public QuabeVioRepository get() {
    // Arguments are resolved left to right in constructor order; if any provider throws, no
    // repository is built.
    return newInstance(accountApiProvider.get(), contextProvider.get(), daoProvider.get(), handsfreeRepositoryProvider.get());
  }

  public static QuabeVioRepository_Factory create(
      Provider<AccountApi> accountApiProvider, Provider<Context> contextProvider,
      Provider<QuabeVioDao> daoProvider,
      Provider<HandsFreeRepository> handsfreeRepositoryProvider) {
    return new QuabeVioRepository_Factory(accountApiProvider, contextProvider, daoProvider, handsfreeRepositoryProvider);
  }

  public static QuabeVioRepository newInstance(AccountApi accountApi, Context context,
      QuabeVioDao dao, HandsFreeRepository handsfreeRepository) {
    return new QuabeVioRepository(accountApi, context, dao, handsfreeRepository);
  }
}
