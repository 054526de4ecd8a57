/*
 * Produces InactivePromoCodesViewModelFactory instances as a dagger Factory from a
 * GetUserPromoCodesUseCase, a PriceFormat and an Analytics. Providers for all three are captured
 * at construction, either directly or through create. get() resolves them and passes the values to
 * newInstance, the only place here that calls the product's constructor.
 */
package promo.ui;

import com.bravabex.analytics.Analytics;
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase;

import ui.format.PriceFormat;

public final class PromoPresenterFactory implements dagger.internal.Factory<InactivePromoCodesViewModelFactory> {
    private final javax.inject.Provider<GetUserPromoCodesUseCase> getUserPromoCodesUseCase;

    /**
     * Provider of the PriceFormat that newInstance receives as its formatter argument.
     */
    private final javax.inject.Provider<PriceFormat> priceFormatter;

    private final javax.inject.Provider<Analytics> analytics;

    public PromoPresenterFactory(javax.inject.Provider<GetUserPromoCodesUseCase> getUserPromoCodesUseCase,
                                 javax.inject.Provider<PriceFormat> priceFormatter,
                                 javax.inject.Provider<Analytics> analytics) {
        this.getUserPromoCodesUseCase = getUserPromoCodesUseCase;
        this.priceFormatter = priceFormatter;
        this.analytics = analytics;
    }

    public static PromoPresenterFactory create(javax.inject.Provider<GetUserPromoCodesUseCase> getUserPromoCodesUseCase,
                                               javax.inject.Provider<PriceFormat> priceFormatter,
                                               javax.inject.Provider<Analytics> analytics) {
        return new PromoPresenterFactory(getUserPromoCodesUseCase, priceFormatter, analytics);
    }

    /**
     * Can be called directly when all three dependencies are already resolved; the arguments must
     * come in constructor order: use case, formatter, analytics.
     */
    public static InactivePromoCodesViewModelFactory newInstance(GetUserPromoCodesUseCase useCase,
                                                                 PriceFormat formatter,
                                                                 Analytics analytics) {
        return new InactivePromoCodesViewModelFactory(useCase, formatter, analytics);
    }

    @Override
    public InactivePromoCodesViewModelFactory get() {
        // Each call resolves the providers again and builds a new instance, so nothing is cached
        // here.
        return newInstance(getUserPromoCodesUseCase.get(), priceFormatter.get(), analytics.get());
    }
}
