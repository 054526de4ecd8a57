/*
 * Dagger factory that creates ExtendQuoteLoader objects from a provider of QuoteRepository.
 */
package app.data.factory;

import dagger.internal.Factory;

import com.bravabex.data.quote.QuoteRepository;

import javax.inject.Provider;

public final class QuoteCacheFactory implements Factory<ExtendQuoteLoader> {
    private final Provider<QuoteRepository> repositoryProvider;

    public QuoteCacheFactory(Provider<QuoteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static QuoteCacheFactory create(Provider<QuoteRepository> provider) {
        return new QuoteCacheFactory(provider);
    }

    public static ExtendQuoteLoader newInstance(QuoteRepository quoteRepository) {
        return new ExtendQuoteLoader(quoteRepository);
    }

    @Override
    public ExtendQuoteLoader get() {
        // The provider is queried on every get, so the repository is looked up only when a loader
        // is requested, and each request gets a new ExtendQuoteLoader.
        return newInstance(this.repositoryProvider.get());
    }
}
