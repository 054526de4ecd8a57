package com.bravabex.data.account;

import android.content.Context;

import factory.Factory;

import com.bravabex.data.account.api.AccountApi;
import com.bravabex.data.account.dao.QuabeVioDao;
import com.bravabex.data.handsfree.HandsFreeRepository;

import provider.Provider2;

/**
 * Factory for QuabeVioRepository; each call to get() resolves all four providers and builds a
 * new repository from them.
 */
public final class QuabeVioRepository_Factory implements Factory<QuabeVioRepository> {
  private final Provider2<AccountApi> accountApiProvider;

  private final Provider2<Context> contextProvider;

  private final Provider2<QuabeVioDao> daoProvider;

  private final Provider2<HandsFreeRepository> handsfreeRepositoryProvider;

  public QuabeVioRepository_Factory(Provider2<AccountApi> accountApiProvider,
      Provider2<Context> contextProvider, Provider2<QuabeVioDao> daoProvider,
      Provider2<HandsFreeRepository> handsfreeRepositoryProvider) {
    this.accountApiProvider = accountApiProvider;
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.handsfreeRepositoryProvider = handsfreeRepositoryProvider;
  }

  @Override
  public QuabeVioRepository get() {
    // Providers are read in constructor order, api, context, dao, handsfree, so they must match
    // the parameter order of newInstance.
    return newInstance(accountApiProvider.get(), contextProvider.get(), daoProvider.get(), handsfreeRepositoryProvider.get());
  }

  public static QuabeVioRepository_Factory create(
      Provider2<AccountApi> accountApiProvider, Provider2<Context> contextProvider,
      Provider2<QuabeVioDao> daoProvider,
      Provider2<HandsFreeRepository> handsfreeRepositoryProvider) {
    return new QuabeVioRepository_Factory(accountApiProvider, contextProvider, daoProvider, handsfreeRepositoryProvider);
  }

  /**
   * The arguments are passed straight to the constructor in this order, so reordering constructor
   * parameters means changing get() and this method together.
   */
  public static QuabeVioRepository newInstance(AccountApi accountApi, Context context,
      QuabeVioDao dao, HandsFreeRepository handsfreeRepository) {
    return new QuabeVioRepository(accountApi, context, dao, handsfreeRepository);
  }
}
