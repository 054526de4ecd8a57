/*
 * Dagger factory for AssetQuoteLoader that wires in a QuoteRepository through a provider.
 */
package app.data.factory;

import dagger.internal.Factory;

import com.bravabex.data.quote.QuoteRepository;

import javax.inject.Provider;

public final class QuoteUseCaseFactory implements Factory<AssetQuoteLoader> {
    private final Provider<QuoteRepository> repositoryProvider;

    public QuoteUseCaseFactory(Provider<QuoteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static QuoteUseCaseFactory create(Provider<QuoteRepository> provider) {
        return new QuoteUseCaseFactory(provider);
    }

    public static AssetQuoteLoader newInstance(QuoteRepository quoteRepository) {
        return new AssetQuoteLoader(quoteRepository);
    }

    @Override
    public AssetQuoteLoader get() {
        // Each get fetches a repository from the provider and wraps it in a new AssetQuoteLoader
        // via newInstance, which callers holding a repository can also use directly.
        return newInstance(this.repositoryProvider.get());
    }
}
