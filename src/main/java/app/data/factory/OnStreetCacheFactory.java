/*
 * Dagger factory that supplies PickerRulesLoader instances built from an OnStreetRepository, which
 * it obtains through an injected provider.
 */
package app.data.factory;

import dagger.internal.Factory;

import com.bravabex.data.onstreet.OnStreetRepository;

import javax.inject.Provider;

public final class OnStreetCacheFactory implements Factory<PickerRulesLoader> {
    private final Provider<OnStreetRepository> repositoryProvider;

    public OnStreetCacheFactory(Provider<OnStreetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OnStreetCacheFactory create(Provider<OnStreetRepository> provider) {
        return new OnStreetCacheFactory(provider);
    }

    public static PickerRulesLoader newInstance(OnStreetRepository onStreetRepository) {
        return new PickerRulesLoader(onStreetRepository);
    }

    @Override
    public PickerRulesLoader get() {
        // The provider is asked for a repository on every call, and a new loader is built from it,
        // so this factory never returns a shared loader instance.
        return newInstance(this.repositoryProvider.get());
    }
}
