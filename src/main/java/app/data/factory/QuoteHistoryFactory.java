/*
 * Dagger factory yielding RateQuoteLoader instances, each built on a QuoteRepository from the
 * injected provider.
 */
package app.data.factory;

import dagger.internal.Factory;

import com.bravabex.data.quote.QuoteRepository;

import javax.inject.Provider;

public final class QuoteHistoryFactory implements Factory<RateQuoteLoader> {
    private final Provider<QuoteRepository> repositoryProvider;

    public QuoteHistoryFactory(Provider<QuoteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static QuoteHistoryFactory create(Provider<QuoteRepository> provider) {
        return new QuoteHistoryFactory(provider);
    }

    public static RateQuoteLoader newInstance(QuoteRepository quoteRepository) {
        return new RateQuoteLoader(quoteRepository);
    }

    @Override
    public RateQuoteLoader get() {
        // The repository is resolved at call time and wrapped in a newly constructed
        // RateQuoteLoader; create and the constructor only store the provider.
        return newInstance(this.repositoryProvider.get());
    }
}
