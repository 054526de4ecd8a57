/*
 * Creates AutoApplyPromoCodeViewModelFactory objects as a dagger Factory from providers of an
 * AddPromoCodeUseCase and an Analytics. The providers are held from construction or create. get()
 * resolves both and passes them to newInstance, which calls the constructor with the use case
 * first.
 */
package promo.ui;

import com.bravabex.analytics.Analytics;

import app.promo.AddPromoCodeUseCase;

public final class PromoTrackerFactory implements dagger.internal.Factory<AutoApplyPromoCodeViewModelFactory> {
    private final javax.inject.Provider<AddPromoCodeUseCase> addPromoCodeUseCase;

    private final javax.inject.Provider<Analytics> analytics;

    public PromoTrackerFactory(javax.inject.Provider<AddPromoCodeUseCase> addPromoCodeUseCase,
                               javax.inject.Provider<Analytics> analytics) {
        this.addPromoCodeUseCase = addPromoCodeUseCase;
        this.analytics = analytics;
    }

    public static PromoTrackerFactory create(javax.inject.Provider<AddPromoCodeUseCase> addPromoCodeUseCase,
                                             javax.inject.Provider<Analytics> analytics) {
        return new PromoTrackerFactory(addPromoCodeUseCase, analytics);
    }

    public static AutoApplyPromoCodeViewModelFactory newInstance(AddPromoCodeUseCase useCase,
                                                                 Analytics analytics) {
        return new AutoApplyPromoCodeViewModelFactory(useCase, analytics);
    }

    @Override
    public AutoApplyPromoCodeViewModelFactory get() {
        // Builds a new product on every call and asks both providers again each time.
        return newInstance(addPromoCodeUseCase.get(), analytics.get());
    }
}
