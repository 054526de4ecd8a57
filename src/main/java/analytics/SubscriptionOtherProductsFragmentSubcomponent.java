/*
 * Dagger-Android injector for SubscriptionOtherProductsFragment; the nested Factory creates an
 * injector bound to one fragment instance, whose inject call fills its members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionOtherProductsFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionOtherProductsFragmentSubcomponent extends AndroidInjector<SubscriptionOtherProductsFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionOtherProductsFragment> { }
}
