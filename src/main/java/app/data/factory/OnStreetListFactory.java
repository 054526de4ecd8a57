/*
 * Dagger factory that produces PollutionDaysLoader objects; it keeps a provider of
 * OnStreetRepository and resolves it only when a loader is requested.
 */
package app.data.factory;

import dagger.internal.Factory;

import com.bravabex.data.onstreet.OnStreetRepository;

import javax.inject.Provider;

public final class OnStreetListFactory implements Factory<PollutionDaysLoader> {
    private final Provider<OnStreetRepository> repositoryProvider;

    public OnStreetListFactory(Provider<OnStreetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OnStreetListFactory create(Provider<OnStreetRepository> provider) {
        return new OnStreetListFactory(provider);
    }

    public static PollutionDaysLoader newInstance(OnStreetRepository onStreetRepository) {
        return new PollutionDaysLoader(onStreetRepository);
    }

    @Override
    public PollutionDaysLoader get() {
        // The repository is fetched from the provider on each get, not at construction, and a
        // fresh PollutionDaysLoader wraps it every time.
        return newInstance(this.repositoryProvider.get());
    }
}
