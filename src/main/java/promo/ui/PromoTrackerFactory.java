package promo.ui;

import com.bravabex.analytics.Analytics;

import app.promo.AddPromoCodeUseCase;

/**
 * Produces a new AutoApplyPromoCodeViewModelFactory on each get() from the current source values.
 */
public final class PromoTrackerFactory implements ck.c_2<AutoApplyPromoCodeViewModelFactory> {
    private final el.a_2<AddPromoCodeUseCase> addPromoCodeUseCase;

    private final el.a_2<Analytics> analytics;

    public PromoTrackerFactory(el.a_2<AddPromoCodeUseCase> addPromoCodeUseCase,
                               el.a_2<Analytics> analytics) {
        this.addPromoCodeUseCase = addPromoCodeUseCase;
        this.analytics = analytics;
    }

    public static PromoTrackerFactory create(el.a_2<AddPromoCodeUseCase> addPromoCodeUseCase,
                                             el.a_2<Analytics> analytics) {
        return new PromoTrackerFactory(addPromoCodeUseCase, analytics);
    }

    /**
     * Arguments pass to the constructor unchanged and in the same order; no null checks here.
     */
    public static AutoApplyPromoCodeViewModelFactory newInstance(AddPromoCodeUseCase useCase,
                                                                 Analytics analytics) {
        return new AutoApplyPromoCodeViewModelFactory(useCase, analytics);
    }

    @Override
    public AutoApplyPromoCodeViewModelFactory get() {
        return newInstance(addPromoCodeUseCase.get(), analytics.get());
    }
}
