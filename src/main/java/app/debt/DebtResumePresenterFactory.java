package app.debt;

import com.bravabex.data.resource.ResourceProvider;

import ui.format.PriceFormat;

/**
 * Builds a new DebtResumeViewModelFactory on every get(); no instance is kept between calls.
 */
public final class DebtResumePresenterFactory implements dagger.internal.Factory<DebtResumeViewModelFactory> {
    private final javax.inject.Provider<PriceFormat> repositoryProvider;

    private final javax.inject.Provider<ResourceProvider> resourceProvider;

    public DebtResumePresenterFactory(javax.inject.Provider<PriceFormat> repositoryProvider,
                                      javax.inject.Provider<ResourceProvider> resourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceProvider = resourceProvider;
    }

    public static DebtResumePresenterFactory create(javax.inject.Provider<PriceFormat> repositoryProvider,
                                                    javax.inject.Provider<ResourceProvider> resourceProvider) {
        return new DebtResumePresenterFactory(repositoryProvider, resourceProvider);
    }

    public static DebtResumeViewModelFactory newInstance(PriceFormat formatter,
                                                         ResourceProvider resourceProvider) {
        return new DebtResumeViewModelFactory(formatter, resourceProvider);
    }

    @Override
    public DebtResumeViewModelFactory get() {
        // repositoryProvider supplies the PriceFormat and resourceProvider the ResourceProvider,
        // matching the parameter order of newInstance.
        return newInstance(repositoryProvider.get(), resourceProvider.get());
    }
}
