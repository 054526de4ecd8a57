package app.data.factory;

import injection.Factory;

import com.bravabex.data.onstreet.OnStreetRepository;

import provider.Provider2;

/**
 * Builds a new PollutionDaysLoader on each get() from the OnStreetRepository provider.
 */
public final class OnStreetListFactory implements Factory<PollutionDaysLoader> {
    private final Provider2<OnStreetRepository> repositoryProvider;

    public OnStreetListFactory(Provider2<OnStreetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OnStreetListFactory create(Provider2<OnStreetRepository> provider) {
        return new OnStreetListFactory(provider);
    }

    public static PollutionDaysLoader newInstance(OnStreetRepository onStreetRepository) {
        return new PollutionDaysLoader(onStreetRepository);
    }

    @Override
    public PollutionDaysLoader get() {
        return newInstance(this.repositoryProvider.get());
    }
}
