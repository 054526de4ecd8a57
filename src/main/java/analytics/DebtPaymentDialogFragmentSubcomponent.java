/*
 * Declares the Dagger-Android injector for DebtPaymentDialogFragment, with a nested Factory
 * creating one per dialog fragment instance.
 */
package analytics;

import app.booking.debtpayment.DebtPaymentDialogFragment;
import dagger.android.AndroidInjector;

public interface DebtPaymentDialogFragmentSubcomponent extends AndroidInjector<DebtPaymentDialogFragment> {
    interface Factory extends AndroidInjector.Factory<DebtPaymentDialogFragment> { }
}
