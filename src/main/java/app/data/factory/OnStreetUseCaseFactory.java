/*
 * Dagger factory for OnStreetZoneFinder, built on an OnStreetRepository that a provider supplies
 * on demand.
 */
package app.data.factory;

import dagger.internal.Factory;

import com.bravabex.data.onstreet.OnStreetRepository;

import javax.inject.Provider;

public final class OnStreetUseCaseFactory implements Factory<OnStreetZoneFinder> {
    private final Provider<OnStreetRepository> repositoryProvider;

    public OnStreetUseCaseFactory(Provider<OnStreetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OnStreetUseCaseFactory create(Provider<OnStreetRepository> provider) {
        return new OnStreetUseCaseFactory(provider);
    }

    public static OnStreetZoneFinder newInstance(OnStreetRepository onStreetRepository) {
        return new OnStreetZoneFinder(onStreetRepository);
    }

    @Override
    public OnStreetZoneFinder get() {
        // No instance is kept: each call resolves the repository through the provider and
        // constructs a new OnStreetZoneFinder around it via newInstance.
        return newInstance(this.repositoryProvider.get());
    }
}
