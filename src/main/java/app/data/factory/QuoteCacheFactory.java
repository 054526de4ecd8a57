package app.data.factory;

import injection.Factory;

import com.bravabex.data.quote.QuoteRepository;

import provider.Provider2;

/**
 * Builds a new ExtendQuoteLoader on each get(); despite the class name, nothing is cached here.
 */
public final class QuoteCacheFactory implements Factory<ExtendQuoteLoader> {
    private final Provider2<QuoteRepository> repositoryProvider;

    public QuoteCacheFactory(Provider2<QuoteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static QuoteCacheFactory create(Provider2<QuoteRepository> provider) {
        return new QuoteCacheFactory(provider);
    }

    public static ExtendQuoteLoader newInstance(QuoteRepository quoteRepository) {
        return new ExtendQuoteLoader(quoteRepository);
    }

    @Override
    public ExtendQuoteLoader get() {
        return newInstance(this.repositoryProvider.get());
    }
}
