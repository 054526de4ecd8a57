/*
 * Dagger-Android injector for InvoiceTopicsListFragment; the nested Factory creates an injector
 * per fragment instance, whose inject call fills its members.
 */
package analytics;

import com.bravabex.ui.support.invoices.InvoiceTopicsListFragment;
import dagger.android.AndroidInjector;

public interface InvoiceTopicsListFragmentSubcomponent extends AndroidInjector<InvoiceTopicsListFragment> {
    interface Factory extends AndroidInjector.Factory<InvoiceTopicsListFragment> { }
}
