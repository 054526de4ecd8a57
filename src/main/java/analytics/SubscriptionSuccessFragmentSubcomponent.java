/*
 * Dagger-Android injector for SubscriptionSuccessFragment: the nested Factory creates one injector
 * bound to a single fragment instance, which injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionSuccessFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionSuccessFragmentSubcomponent extends AndroidInjector<SubscriptionSuccessFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionSuccessFragment> { }
}
