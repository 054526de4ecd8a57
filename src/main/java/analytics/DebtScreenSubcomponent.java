/*
 * Dagger-Android injector whose target is DebtWarningDialogFragment; its nested Factory creates
 * one per dialog instance.
 */
package analytics;

import com.bravabex.ui.debt.DebtWarningDialogFragment;
import dagger.android.AndroidInjector;

public interface DebtScreenSubcomponent extends AndroidInjector<DebtWarningDialogFragment> {
    interface Factory extends AndroidInjector.Factory<DebtWarningDialogFragment> { }
}
