/*
 * Declares the Dagger-Android injector for InvoiceDisputeIndigoFragment, whose nested Factory
 * creates one injector for each fragment instance it receives.
 */
package analytics;

import com.bravabex.ui.support.forms.InvoiceDisputeIndigoFragment;
import dagger.android.AndroidInjector;

public interface InvoiceDisputeIndigoFragmentSubcomponent extends AndroidInjector<InvoiceDisputeIndigoFragment> {
    interface Factory extends AndroidInjector.Factory<InvoiceDisputeIndigoFragment> { }
}
