package com.bravabex.data.referral;

import ck.c_2;

import com.bravabex.data.account.api.AccountApi;

import el.a_2;

/**
 * Dependency-injection factory that builds a new ReferralRepository, backed by the account API, on
 * each get().
 */
public final class ReferralRepository_Factory implements c_2<ReferralRepository> {
  private final a_2<AccountApi> accountApiProvider;

  public ReferralRepository_Factory(a_2<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public ReferralRepository get() {
    // The provider is resolved at call time, not when the factory is built.
    return newInstance(accountApiProvider.get());
  }

  public static ReferralRepository_Factory create(a_2<AccountApi> accountApiProvider) {
    return new ReferralRepository_Factory(accountApiProvider);
  }

  public static ReferralRepository newInstance(AccountApi accountApi) {
    return new ReferralRepository(accountApi);
  }
}
