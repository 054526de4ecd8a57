package app.data.factory;

import injection.Factory;

import com.bravabex.data.onstreet.OnStreetRepository;

import provider.Provider2;

/**
 * Builds a new RatesLoader on each get() from the OnStreetRepository provider; nothing is stored.
 */
public final class OnStreetMapFactory implements Factory<RatesLoader> {
    private final Provider2<OnStreetRepository> repositoryProvider;

    public OnStreetMapFactory(Provider2<OnStreetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OnStreetMapFactory create(Provider2<OnStreetRepository> provider) {
        return new OnStreetMapFactory(provider);
    }

    public static RatesLoader newInstance(OnStreetRepository onStreetRepository) {
        return new RatesLoader(onStreetRepository);
    }

    @Override
    public RatesLoader get() {
        return newInstance(this.repositoryProvider.get());
    }
}
