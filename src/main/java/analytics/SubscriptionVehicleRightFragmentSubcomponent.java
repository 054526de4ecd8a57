/*
 * Dagger-Android injector for SubscriptionVehicleRightFragment; its nested Factory creates one
 * injector for each fragment instance given, and that injector's inject call fills the fragment's
 * members.
 */
package analytics;

import com.bravabex.ui.subscription.SubscriptionVehicleRightFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionVehicleRightFragmentSubcomponent extends AndroidInjector<SubscriptionVehicleRightFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionVehicleRightFragment> { }
}
