package com.bravabex.data.quote;

import ck.c_2;

import com.bravabex.data.quote.api.AuthenticatedQuoteApi;
import com.bravabex.data.quote.api.QuoteApi;

import el.a_2;

/**
 * Dependency-injection factory; each get() builds a new QuoteRepository and pulls both APIs fresh
 * from their providers.
 */
public final class QuoteRepository_Factory implements c_2<QuoteRepository> {
  private final a_2<QuoteApi> apiProvider;

  private final a_2<AuthenticatedQuoteApi> authenticatedApiProvider;

  public QuoteRepository_Factory(a_2<QuoteApi> apiProvider,
      a_2<AuthenticatedQuoteApi> authenticatedApiProvider) {
    this.apiProvider = apiProvider;
    this.authenticatedApiProvider = authenticatedApiProvider;
  }

  @Override
  public QuoteRepository get() {
    // Provider order must match the constructor: the public API first, the authenticated API
    // second.
    return newInstance(apiProvider.get(), authenticatedApiProvider.get());
  }

  public static QuoteRepository_Factory create(a_2<QuoteApi> apiProvider,
      a_2<AuthenticatedQuoteApi> authenticatedApiProvider) {
    return new QuoteRepository_Factory(apiProvider, authenticatedApiProvider);
  }

  public static QuoteRepository newInstance(QuoteApi api,
      AuthenticatedQuoteApi authenticatedApi) {
    return new QuoteRepository(api, authenticatedApi);
  }
}
