/*
 * Dagger-Android injector for SubscriptionPreparePurchaseFragment: its nested Factory makes one
 * injector per fragment instance, which then injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionPreparePurchaseFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionPreparePurchaseFragmentSubcomponent extends AndroidInjector<SubscriptionPreparePurchaseFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionPreparePurchaseFragment> { }
}
