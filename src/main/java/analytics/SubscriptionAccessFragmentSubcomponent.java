/*
 * Dagger-Android injector for SubscriptionAccessFragment: the nested Factory builds an injector
 * for one fragment instance, which then injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.account.subscription.SubscriptionAccessFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionAccessFragmentSubcomponent extends AndroidInjector<SubscriptionAccessFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionAccessFragment> { }
}
