package app.quabevio;

import dagger.internal.Factory;
import com.bravabex.data.account.QuabeVioRepository;
import javax.inject.Provider;

/**
 * Binds QuabeVioState; each get() builds a new instance, so any sharing must come from the
 * scope that wraps this factory.
 */
public final class QuabeVioStateFactory implements Factory<QuabeVioState> {
    private final Provider<QuabeVioRepository> repositoryProvider;

    public QuabeVioStateFactory(Provider<QuabeVioRepository> quabeVioRepositoryProvider) {
        this.repositoryProvider = quabeVioRepositoryProvider;
    }

    public static QuabeVioStateFactory create(Provider<QuabeVioRepository> quabeVioRepositoryProvider) {
        return new QuabeVioStateFactory(quabeVioRepositoryProvider);
    }

    public static QuabeVioState provideQuabeVioState(QuabeVioRepository quabeVioRepository) {
        return new QuabeVioState(quabeVioRepository);
    }

    @Override
    public QuabeVioState get() {
        // The repository is fetched from the provider on every call, so its scoping decides
        // whether states share one repository.
        return provideQuabeVioState(this.repositoryProvider.get());
    }
}
