/*
 * Dagger-Android injector for ConfirmEmailChangeOTPDialogFragment; the nested Factory creates an
 * injector per dialog fragment instance, which then fills that instance's members.
 */
package analytics;

import com.bravabex.ui.account.ConfirmEmailChangeOTPDialogFragment;
import dagger.android.AndroidInjector;

public interface ConfirmEmailChangeOTPDialogFragmentSubcomponent extends AndroidInjector<ConfirmEmailChangeOTPDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ConfirmEmailChangeOTPDialogFragment> { }
}
