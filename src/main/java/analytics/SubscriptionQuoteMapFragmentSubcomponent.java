/*
 * Dagger-Android injector for SubscriptionQuoteMapFragment: the nested Factory builds one injector
 * per fragment instance, which then injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionQuoteMapFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionQuoteMapFragmentSubcomponent extends AndroidInjector<SubscriptionQuoteMapFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionQuoteMapFragment> { }
}
