/*
 * Supplies DebtSuccessViewModelFactory instances as a dagger Factory, combining a
 * HasUnpaidDebtsUseCase, a PriceFormat and an Analytics. The providers are fixed at construction,
 * either directly or through create. get() resolves all three and hands them to newInstance, which
 * calls the constructor in the order use case, formatter, analytics.
 */
package app.debt;

import com.bravabex.analytics.Analytics;

import billing.debt.HasUnpaidDebtsUseCase;
import ui.format.PriceFormat;

public final class DebtSuccessPresenterFactory implements dagger.internal.Factory<DebtSuccessViewModelFactory> {
    /**
     * Provider of the HasUnpaidDebtsUseCase, which becomes the first argument of newInstance.
     */
    private final javax.inject.Provider<HasUnpaidDebtsUseCase> userHasDebtUseCase;

    private final javax.inject.Provider<PriceFormat> priceFormatProvider;

    private final javax.inject.Provider<Analytics> analytics;

    public DebtSuccessPresenterFactory(
            javax.inject.Provider<HasUnpaidDebtsUseCase> userHasDebtUseCase,
            javax.inject.Provider<PriceFormat> priceFormatProvider,
            javax.inject.Provider<Analytics> analytics) {
        this.userHasDebtUseCase = userHasDebtUseCase;
        this.priceFormatProvider = priceFormatProvider;
        this.analytics = analytics;
    }

    public static DebtSuccessPresenterFactory create(
            javax.inject.Provider<HasUnpaidDebtsUseCase> userHasDebtUseCase,
            javax.inject.Provider<PriceFormat> priceFormatProvider,
            javax.inject.Provider<Analytics> analytics) {
        return new DebtSuccessPresenterFactory(
                userHasDebtUseCase,
                priceFormatProvider,
                analytics);
    }

    public static DebtSuccessViewModelFactory newInstance(HasUnpaidDebtsUseCase useCase, PriceFormat formatter, Analytics analytics) {
        return new DebtSuccessViewModelFactory(useCase, formatter, analytics);
    }

    @Override
    public DebtSuccessViewModelFactory get() {
        // Every provider is resolved again on each call, so each get() builds a new product and
        // nothing is cached here.
        return newInstance(userHasDebtUseCase.get(), priceFormatProvider.get(), analytics.get());
    }
}
