/*
 * Dagger-Android injector for SubscriptionConfigurationDetailsFragment; the nested Factory creates
 * one injector per fragment instance, whose inject call then fills that fragment's members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionConfigurationDetailsFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionConfigurationDetailsFragmentSubcomponent extends AndroidInjector<SubscriptionConfigurationDetailsFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionConfigurationDetailsFragment> { }
}
