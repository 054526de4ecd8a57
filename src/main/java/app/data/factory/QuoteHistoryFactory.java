package app.data.factory;

import injection.Factory;

import com.bravabex.data.quote.QuoteRepository;

import provider.Provider2;

/**
 * Builds a new RateQuoteLoader on each get() from the QuoteRepository provider.
 */
public final class QuoteHistoryFactory implements Factory<RateQuoteLoader> {
    private final Provider2<QuoteRepository> repositoryProvider;

    public QuoteHistoryFactory(Provider2<QuoteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static QuoteHistoryFactory create(Provider2<QuoteRepository> provider) {
        return new QuoteHistoryFactory(provider);
    }

    public static RateQuoteLoader newInstance(QuoteRepository quoteRepository) {
        return new RateQuoteLoader(quoteRepository);
    }

    @Override
    public RateQuoteLoader get() {
        return newInstance(this.repositoryProvider.get());
    }
}
