/*
 * Dagger-Android injector whose target type is InactivePromoCodesFragment; its nested Factory
 * creates one injector per fragment instance.
 */
package analytics;

import com.bravabex.ui.promo.InactivePromoCodesFragment;
import dagger.android.AndroidInjector;

public interface PromoScreenSubcomponent extends AndroidInjector<InactivePromoCodesFragment> {
    interface Factory extends AndroidInjector.Factory<InactivePromoCodesFragment> { }
}
