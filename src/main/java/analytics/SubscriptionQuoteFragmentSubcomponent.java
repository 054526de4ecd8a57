/*
 * Declares the Dagger-Android injector for SubscriptionQuoteFragment, with a nested Factory
 * creating one injector per fragment instance.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionQuoteFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionQuoteFragmentSubcomponent extends AndroidInjector<SubscriptionQuoteFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionQuoteFragment> { }
}
