/*
 * Declares the Dagger-Android injector for SubscriptionScreen; its nested Factory creates one for
 * a given instance.
 */
package analytics;

import dagger.android.AndroidInjector;
import subscription.ui.SubscriptionScreen;

public interface SubscriptionScreenSubcomponent extends AndroidInjector<SubscriptionScreen> {
    interface Factory extends AndroidInjector.Factory<SubscriptionScreen> { }
}
