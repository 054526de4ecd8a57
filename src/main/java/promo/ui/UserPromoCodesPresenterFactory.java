/*
 * Builds ActivePromoCodesViewModelFactory instances as a dagger Factory from five providers: a
 * GetUserPromoCodesUseCase, an AddPromoCodeUseCase, a PriceFormat, a PromoCodeUrlParser and an
 * Analytics. The constructor and create only store the providers. get() resolves each one and
 * passes the values by position to newInstance, which calls the product's constructor.
 */
package promo.ui;

import com.bravabex.analytics.Analytics;
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase;

import ui.format.PriceFormat;
import app.promo.AddPromoCodeUseCase;
import app.promo.PromoCodeUrlParser;

public final class UserPromoCodesPresenterFactory implements dagger.internal.Factory<ActivePromoCodesViewModelFactory> {
    private final javax.inject.Provider<GetUserPromoCodesUseCase> useCaseProvider;

    /**
     * Supplies the AddPromoCodeUseCase, which becomes the second argument of newInstance, named
     * navigator there.
     */
    private final javax.inject.Provider<AddPromoCodeUseCase> repositoryProvider;

    /**
     * Supplies the PriceFormat, the third argument, named formatter.
     */
    private final javax.inject.Provider<PriceFormat> tracker;

    /**
     * Supplies the PromoCodeUrlParser, the fourth argument, named parser.
     */
    private final javax.inject.Provider<PromoCodeUrlParser> resourceProvider;

    private final javax.inject.Provider<Analytics> analyticsProvider;

    public UserPromoCodesPresenterFactory(javax.inject.Provider<GetUserPromoCodesUseCase> useCaseProvider,
                                          javax.inject.Provider<AddPromoCodeUseCase> repositoryProvider,
                                          javax.inject.Provider<PriceFormat> tracker,
                                          javax.inject.Provider<PromoCodeUrlParser> resourceProvider,
                                          javax.inject.Provider<Analytics> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.tracker = tracker;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static UserPromoCodesPresenterFactory create(javax.inject.Provider<GetUserPromoCodesUseCase> useCaseProvider,
                                                        javax.inject.Provider<AddPromoCodeUseCase> repositoryProvider,
                                                        javax.inject.Provider<PriceFormat> tracker,
                                                        javax.inject.Provider<PromoCodeUrlParser> resourceProvider,
                                                        javax.inject.Provider<Analytics> analyticsProvider) {
        return new UserPromoCodesPresenterFactory(useCaseProvider, repositoryProvider, tracker, resourceProvider, analyticsProvider);
    }

    /**
     * All five parameter types differ, so passing any value in the wrong position fails to compile
     * instead of wiring the wrong dependency.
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
        // Resolves all five providers on each call and returns a new instance; nothing is cached
        // here.
        return newInstance(useCaseProvider.get(), repositoryProvider.get(), tracker.get(), resourceProvider.get(), analyticsProvider.get());
    }
}
