/*
 * Dagger-Android injector for SubscriptionActivity; its nested Factory creates one injector per
 * activity, then injects its members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionActivity;
import dagger.android.AndroidInjector;

public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {
    interface Factory extends AndroidInjector.Factory<SubscriptionActivity> { }
}
