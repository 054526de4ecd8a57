package app.data.factory;

import injection.Factory;

import com.bravabex.data.onstreet.OnStreetRepository;

import provider.Provider2;

/**
 * Builds a new PickerRulesLoader on each get() from the OnStreetRepository provider.
 */
public final class OnStreetCacheFactory implements Factory<PickerRulesLoader> {
    private final Provider2<OnStreetRepository> repositoryProvider;

    public OnStreetCacheFactory(Provider2<OnStreetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OnStreetCacheFactory create(Provider2<OnStreetRepository> provider) {
        return new OnStreetCacheFactory(provider);
    }

    public static PickerRulesLoader newInstance(OnStreetRepository onStreetRepository) {
        return new PickerRulesLoader(onStreetRepository);
    }

    @Override
    public PickerRulesLoader get() {
        return newInstance(this.repositoryProvider.get());
    }
}
