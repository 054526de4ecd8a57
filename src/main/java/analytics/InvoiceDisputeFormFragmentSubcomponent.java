/*
 * Dagger-Android injector for InvoiceDisputeFormFragment: the nested Factory builds one injector
 * per fragment instance, which injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.support.forms.InvoiceDisputeFormFragment;
import dagger.android.AndroidInjector;

public interface InvoiceDisputeFormFragmentSubcomponent extends AndroidInjector<InvoiceDisputeFormFragment> {
    interface Factory extends AndroidInjector.Factory<InvoiceDisputeFormFragment> { }
}
