/*
 * Dagger-Android injector for DeleteAccountDialogFragment; the nested Factory creates an injector
 * bound to one dialog fragment, then injects it.
 */
package analytics;

import com.bravabex.ui.account.DeleteAccountDialogFragment;
import dagger.android.AndroidInjector;

public interface DeleteAccountDialogFragmentSubcomponent extends AndroidInjector<DeleteAccountDialogFragment> {
    interface Factory extends AndroidInjector.Factory<DeleteAccountDialogFragment> { }
}
