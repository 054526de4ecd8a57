/*
 * Builds DebtResumeViewModelFactory objects from a PriceFormat and a ResourceProvider, as a dagger
 * Factory. Both providers are held from construction, and create is a static shorthand for the
 * constructor. newInstance builds the product from values that are already resolved.
 */
package app.debt;

import com.bravabex.data.resource.ResourceProvider;

import ui.format.PriceFormat;

public final class DebtResumePresenterFactory implements dagger.internal.Factory<DebtResumeViewModelFactory> {
    private final javax.inject.Provider<PriceFormat> priceFormatProvider;

    private final javax.inject.Provider<ResourceProvider> resourceProvider;

    public DebtResumePresenterFactory(javax.inject.Provider<PriceFormat> priceFormatProvider,
                                      javax.inject.Provider<ResourceProvider> resourceProvider) {
        this.priceFormatProvider = priceFormatProvider;
        this.resourceProvider = resourceProvider;
    }

    public static DebtResumePresenterFactory create(javax.inject.Provider<PriceFormat> priceFormatProvider,
                                                    javax.inject.Provider<ResourceProvider> resourceProvider) {
        return new DebtResumePresenterFactory(priceFormatProvider, resourceProvider);
    }

    /**
     * Bypasses the providers entirely; get() also funnels through here, so both paths construct
     * the product the same way.
     */
    public static DebtResumeViewModelFactory newInstance(PriceFormat formatter,
                                                         ResourceProvider resourceProvider) {
        return new DebtResumeViewModelFactory(formatter, resourceProvider);
    }

    /**
     * Nothing is cached: each call resolves both providers again and returns a new
     * DebtResumeViewModelFactory.
     */
    @Override
    public DebtResumeViewModelFactory get() {
        // priceFormatProvider supplies the PriceFormat and resourceProvider the ResourceProvider,
        // matching the parameter order of newInstance.
        return newInstance(priceFormatProvider.get(), resourceProvider.get());
    }
}
