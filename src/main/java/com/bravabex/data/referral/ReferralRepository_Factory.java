/*
 * Supplies ReferralRepository instances for Dagger, each built around an AccountApi. get asks the
 * provider for an AccountApi when it is called and constructs a new repository through
 * newInstance; create and the constructor only hold the provider.
 */
package com.bravabex.data.referral;

import dagger.internal.Factory;

import com.bravabex.data.account.api.AccountApi;

import javax.inject.Provider;

public final class ReferralRepository_Factory implements Factory<ReferralRepository> {
  private final Provider<AccountApi> accountApiProvider;

  public ReferralRepository_Factory(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public ReferralRepository get() {
    return newInstance(accountApiProvider.get());
  }

  public static ReferralRepository_Factory create(Provider<AccountApi> accountApiProvider) {
    return new ReferralRepository_Factory(accountApiProvider);
  }

  public static ReferralRepository newInstance(AccountApi accountApi) {
    return new ReferralRepository(accountApi);
  }
}
