package app.debt;

import com.bravabex.analytics.Analytics;

import billing.debt.HasUnpaidDebtsUseCase;
import ui.format.PriceFormat;

/**
 * Each get() creates a fresh DebtSuccessViewModelFactory; nothing is cached.
 */
public final class DebtSuccessPresenterFactory implements ck.c_2<DebtSuccessViewModelFactory> {
    private final el.a_2<HasUnpaidDebtsUseCase> userHasDebtUseCase;

    private final el.a_2<PriceFormat> repositoryProvider;

    private final el.a_2<Analytics> analytics;

    public DebtSuccessPresenterFactory(
            el.a_2<HasUnpaidDebtsUseCase> userHasDebtUseCase,
            el.a_2<PriceFormat> repositoryProvider,
            el.a_2<Analytics> analytics) {
        this.userHasDebtUseCase = userHasDebtUseCase;
        this.repositoryProvider = repositoryProvider;
        this.analytics = analytics;
    }

    public static DebtSuccessPresenterFactory create(
            el.a_2<HasUnpaidDebtsUseCase> userHasDebtUseCase,
            el.a_2<PriceFormat> repositoryProvider,
            el.a_2<Analytics> analytics) {
        return new DebtSuccessPresenterFactory(
                userHasDebtUseCase,
                repositoryProvider,
                analytics);
    }

    /**
     * Parameter order is use case, formatter, analytics. get() must pass its sources in that same
     * order.
     */
    public static DebtSuccessViewModelFactory newInstance(HasUnpaidDebtsUseCase useCase, PriceFormat formatter, Analytics analytics) {
        return new DebtSuccessViewModelFactory(useCase, formatter, analytics);
    }

    @Override
    public DebtSuccessViewModelFactory get() {
        // repositoryProvider yields the PriceFormat argument.
        return newInstance(userHasDebtUseCase.get(), repositoryProvider.get(), analytics.get());
    }
}
