/*
 * Dagger-Android injector for OrderChangePaymentMethodDialogFragment: its nested Factory creates
 * one injector bound to a single dialog fragment instance, whose inject call fills that instance's
 * members.
 */
package analytics;

import com.bravabex.ui.order.payment.OrderChangePaymentMethodDialogFragment;
import dagger.android.AndroidInjector;

public interface OrderChangePaymentMethodDialogFragmentSubcomponent extends AndroidInjector<OrderChangePaymentMethodDialogFragment> {
    interface Factory extends AndroidInjector.Factory<OrderChangePaymentMethodDialogFragment> { }
}
