/*
 * Builds QuoteRepository instances for Dagger from a QuoteApi provider and an
 * AuthenticatedQuoteApi provider. get resolves both providers at call time and passes them, in
 * that order, to newInstance, which calls the constructor, so each get creates a new repository.
 * create and the constructor only store the providers, so nothing is resolved until get is called.
 */
package com.bravabex.data.quote;

import dagger.internal.Factory;

import com.bravabex.data.quote.api.AuthenticatedQuoteApi;
import com.bravabex.data.quote.api.QuoteApi;

import javax.inject.Provider;

public final class QuoteRepository_Factory implements Factory<QuoteRepository> {
  private final Provider<QuoteApi> apiProvider;

  private final Provider<AuthenticatedQuoteApi> authenticatedApiProvider;

  public QuoteRepository_Factory(Provider<QuoteApi> apiProvider,
      Provider<AuthenticatedQuoteApi> authenticatedApiProvider) {
    this.apiProvider = apiProvider;
    this.authenticatedApiProvider = authenticatedApiProvider;
  }

  @Override
  public QuoteRepository get() {
    return newInstance(apiProvider.get(), authenticatedApiProvider.get());
  }

  public static QuoteRepository_Factory create(Provider<QuoteApi> apiProvider,
      Provider<AuthenticatedQuoteApi> authenticatedApiProvider) {
    return new QuoteRepository_Factory(apiProvider, authenticatedApiProvider);
  }

  public static QuoteRepository newInstance(QuoteApi api,
      AuthenticatedQuoteApi authenticatedApi) {
    return new QuoteRepository(api, authenticatedApi);
  }
}
