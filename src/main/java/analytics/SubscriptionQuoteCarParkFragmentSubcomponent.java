/*
 * Dagger-Android injector for SubscriptionQuoteCarParkFragment; the nested Factory creates an
 * injector for each fragment instance, and that injector fills the fragment's members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionQuoteCarParkFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionQuoteCarParkFragmentSubcomponent extends AndroidInjector<SubscriptionQuoteCarParkFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionQuoteCarParkFragment> { }
}
