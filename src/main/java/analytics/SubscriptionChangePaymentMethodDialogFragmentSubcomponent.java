/*
 * Dagger-Android injector for SubscriptionChangePaymentMethodDialogFragment: its nested Factory
 * creates one injector bound to a single dialog fragment instance, and that injector's inject call
 * fills the instance's members.
 */
package analytics;

import com.bravabex.ui.order.payment.SubscriptionChangePaymentMethodDialogFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionChangePaymentMethodDialogFragmentSubcomponent extends AndroidInjector<SubscriptionChangePaymentMethodDialogFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionChangePaymentMethodDialogFragment> { }
}
