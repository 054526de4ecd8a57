package app.debt;

import com.bravabex.data.resource.ResourceProvider;

import ui.format.PriceFormat;

/**
 * Builds a new DebtResumeViewModelFactory on every get(); no instance is kept between calls.
 */
public final class DebtResumePresenterFactory implements ck.c_2<DebtResumeViewModelFactory> {
    private final el.a_2<PriceFormat> repositoryProvider;

    private final el.a_2<ResourceProvider> resourceProvider;

    public DebtResumePresenterFactory(el.a_2<PriceFormat> repositoryProvider,
                                      el.a_2<ResourceProvider> resourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceProvider = resourceProvider;
    }

    public static DebtResumePresenterFactory create(el.a_2<PriceFormat> repositoryProvider,
                                                    el.a_2<ResourceProvider> resourceProvider) {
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
