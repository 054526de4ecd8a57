package promo.ui;

import com.bravabex.analytics.Analytics;
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase;

import ui.format.PriceFormat;
import app.promo.AddPromoCodeUseCase;
import app.promo.PromoCodeUrlParser;

/**
 * A new ActivePromoCodesViewModelFactory is built on each get(); no instance is reused.
 */
public final class UserPromoCodesPresenterFactory implements ck.c_2<ActivePromoCodesViewModelFactory> {
    private final el.a_2<GetUserPromoCodesUseCase> useCaseProvider;

    private final el.a_2<AddPromoCodeUseCase> repositoryProvider;

    /**
     * tracker carries the PriceFormat and resourceProvider the PromoCodeUrlParser, so the field
     * names do not follow their types.
     */
    private final el.a_2<PriceFormat> tracker;

    private final el.a_2<PromoCodeUrlParser> resourceProvider;

    private final el.a_2<Analytics> analyticsProvider;

    public UserPromoCodesPresenterFactory(el.a_2<GetUserPromoCodesUseCase> useCaseProvider,
                                          el.a_2<AddPromoCodeUseCase> repositoryProvider,
                                          el.a_2<PriceFormat> tracker,
                                          el.a_2<PromoCodeUrlParser> resourceProvider,
                                          el.a_2<Analytics> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.tracker = tracker;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static UserPromoCodesPresenterFactory create(el.a_2<GetUserPromoCodesUseCase> useCaseProvider,
                                                        el.a_2<AddPromoCodeUseCase> repositoryProvider,
                                                        el.a_2<PriceFormat> tracker,
                                                        el.a_2<PromoCodeUrlParser> resourceProvider,
                                                        el.a_2<Analytics> analyticsProvider) {
        return new UserPromoCodesPresenterFactory(useCaseProvider, repositoryProvider, tracker, resourceProvider, analyticsProvider);
    }

    /**
     * The navigator parameter receives the AddPromoCodeUseCase. Keep the order use case, add-code
     * use case, formatter, parser, analytics, since get() passes its sources in this order.
     */
    public static ActivePromoCodesViewModelFactory newInstance(GetUserPromoCodesUseCase useCase,
                                                               AddPromoCodeUseCase navigator,
                                                               PriceFormat formatter,
                                                               PromoCodeUrlParser parser,
                                                               Analytics analytics) {
        return new ActivePromoCodesViewModelFactory(useCase, navigator, formatter, parser, analytics);
    }

    @Override
    public ActivePromoCodesViewModelFactory get() {
        // Each source is read once per call, in the order newInstance expects.
        return newInstance(useCaseProvider.get(), repositoryProvider.get(), tracker.get(), resourceProvider.get(), analyticsProvider.get());
    }
}
