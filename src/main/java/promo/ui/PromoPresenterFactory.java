package promo.ui;

import com.bravabex.analytics.Analytics;
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase;

import ui.format.PriceFormat;

/**
 * Supplies InactivePromoCodesViewModelFactory instances, one new instance per get() call.
 */
public final class PromoPresenterFactory implements ck.c_2<InactivePromoCodesViewModelFactory> {
    private final el.a_2<GetUserPromoCodesUseCase> getUserPromoCodesUseCase;

    private final el.a_2<PriceFormat> priceFormatter;

    private final el.a_2<Analytics> analytics;

    public PromoPresenterFactory(el.a_2<GetUserPromoCodesUseCase> getUserPromoCodesUseCase,
                                 el.a_2<PriceFormat> priceFormatter,
                                 el.a_2<Analytics> analytics) {
        this.getUserPromoCodesUseCase = getUserPromoCodesUseCase;
        this.priceFormatter = priceFormatter;
        this.analytics = analytics;
    }

    public static PromoPresenterFactory create(el.a_2<GetUserPromoCodesUseCase> getUserPromoCodesUseCase,
                                               el.a_2<PriceFormat> priceFormatter,
                                               el.a_2<Analytics> analytics) {
        return new PromoPresenterFactory(getUserPromoCodesUseCase, priceFormatter, analytics);
    }

    /**
     * Same parameter order as the constructor: use case, price format, analytics. get() depends on
     * that order.
     */
    public static InactivePromoCodesViewModelFactory newInstance(GetUserPromoCodesUseCase useCase,
                                                                 PriceFormat formatter,
                                                                 Analytics analytics) {
        return new InactivePromoCodesViewModelFactory(useCase, formatter, analytics);
    }

    @Override
    public InactivePromoCodesViewModelFactory get() {
        // Sources are read once each, in field order.
        return newInstance(getUserPromoCodesUseCase.get(), priceFormatter.get(), analytics.get());
    }
}
