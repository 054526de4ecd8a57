/*
 * Stores an InactivePromoCodesViewModelFactory in an InactivePromoCodesFragment's viewModelFactory
 * field, with no null check.
 */
package promo.ui;

import com.bravabex.ui.promo.InactivePromoCodesFragment;

public final class PromoListInjector {
    public static void injectPresenter(InactivePromoCodesFragment instance, InactivePromoCodesViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }
}
