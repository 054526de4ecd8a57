/*
 * Dagger factory that yields a RatesLoader wrapping an OnStreetRepository taken from an injected
 * provider.
 */
package app.data.factory;

import dagger.internal.Factory;

import com.bravabex.data.onstreet.OnStreetRepository;

import javax.inject.Provider;

public final class OnStreetMapFactory implements Factory<RatesLoader> {
    private final Provider<OnStreetRepository> repositoryProvider;

    public OnStreetMapFactory(Provider<OnStreetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OnStreetMapFactory create(Provider<OnStreetRepository> provider) {
        return new OnStreetMapFactory(provider);
    }

    public static RatesLoader newInstance(OnStreetRepository onStreetRepository) {
        return new RatesLoader(onStreetRepository);
    }

    @Override
    public RatesLoader get() {
        // Every get asks the provider again and builds a separate RatesLoader; callers that
        // already hold a repository can do the same construction through newInstance.
        return newInstance(this.repositoryProvider.get());
    }
}
