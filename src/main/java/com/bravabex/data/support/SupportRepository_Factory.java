package com.bravabex.data.support;

import ck.UnclosedSessionViewModel2;

import com.bravabex.data.support.api.SupportApi;

import el.Provider2;

/**
 * Factory for SupportRepository; each get() asks the provider for a SupportApi and returns a new
 * repository.
 */
public final class SupportRepository_Factory implements UnclosedSessionViewModel2<SupportRepository> {
  private final Provider2<SupportApi> supportApiProvider;

  public SupportRepository_Factory(Provider2<SupportApi> supportApiProvider) {
    this.supportApiProvider = supportApiProvider;
  }

  @Override
  public SupportRepository get() {
    return newInstance(supportApiProvider.get());
  }

  public static SupportRepository_Factory create(Provider2<SupportApi> supportApiProvider) {
    return new SupportRepository_Factory(supportApiProvider);
  }

  public static SupportRepository newInstance(SupportApi supportApi) {
    return new SupportRepository(supportApi);
  }
}
