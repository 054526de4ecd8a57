package app.quabevio;

import dagger.internal.Factory;
import com.bravabex.data.account.QuabeVioRepository;
import javax.inject.Provider;

/**
 * Binds QuabeVioSource; each get() builds a new instance, so any sharing must come from the
 * scope that wraps this factory.
 */
public final class QuabeVioSourceFactory implements Factory<QuabeVioSource> {
    private final Provider<QuabeVioRepository> repositoryProvider;

    public QuabeVioSourceFactory(Provider<QuabeVioRepository> quabeVioRepositoryProvider) {
        this.repositoryProvider = quabeVioRepositoryProvider;
    }

    public static QuabeVioSourceFactory create(Provider<QuabeVioRepository> quabeVioRepositoryProvider) {
        return new QuabeVioSourceFactory(quabeVioRepositoryProvider);
    }

    public static QuabeVioSource provideQuabeVioSource(QuabeVioRepository quabeVioRepository) {
        return new QuabeVioSource(quabeVioRepository);
    }

    @Override
    public QuabeVioSource get() {
        // The repository is fetched on every call, so whether sources share one depends on how
        // that provider is scoped.
        return provideQuabeVioSource(this.repositoryProvider.get());
    }
}
