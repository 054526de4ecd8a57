/*
 * Dagger factory for AccountRepository that holds providers for the account API, the account DAO
 * and a cache of GDPR agreement records. get resolves all three providers at call time, in
 * constructor order, and passes them to newInstance, which can also be used on its own with
 * ready-made objects.
 */
package com.bravabex.data.account;

import dagger.internal.Factory;

import com.bravabex.data.account.api.AccountApi;
import com.bravabex.data.account.api.WSApiGDPRAgreement;
import com.bravabex.data.account.dao.AccountDao;
import com.bravabex.data.cache.Cache;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<AccountDao> accountDaoProvider;

  /**
   * Typed cache of WSApiGDPRAgreement values that becomes the repository's optinCache argument.
   */
  private final Provider<Cache<WSApiGDPRAgreement>> optinCacheProvider;

  public AccountRepository_Factory(Provider<AccountApi> accountApiProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<Cache<WSApiGDPRAgreement>> optinCacheProvider) {
    this.accountApiProvider = accountApiProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.optinCacheProvider = optinCacheProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(accountApiProvider.get(), accountDaoProvider.get(), optinCacheProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<Cache<WSApiGDPRAgreement>> optinCacheProvider) {
    return new AccountRepository_Factory(accountApiProvider, accountDaoProvider, optinCacheProvider);
  }

  public static AccountRepository newInstance(AccountApi accountApi, AccountDao accountDao,
      Cache<WSApiGDPRAgreement> optinCache) {
    return new AccountRepository(accountApi, accountDao, optinCache);
  }
}
