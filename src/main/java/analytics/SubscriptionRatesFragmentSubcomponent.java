/*
 * Dagger-Android injector for SubscriptionRatesFragment; its nested Factory creates an injector
 * per fragment, whose inject call fills its members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionRatesFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionRatesFragmentSubcomponent extends AndroidInjector<SubscriptionRatesFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionRatesFragment> { }
}
