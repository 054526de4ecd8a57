/*
 * Dagger-Android injector for InvoiceArticleDisplayFragment; its nested Factory creates an
 * injector bound to one fragment instance, which then fills its members.
 */
package analytics;

import com.bravabex.ui.support.invoices.InvoiceArticleDisplayFragment;
import dagger.android.AndroidInjector;

public interface InvoiceArticleDisplayFragmentSubcomponent extends AndroidInjector<InvoiceArticleDisplayFragment> {
    interface Factory extends AndroidInjector.Factory<InvoiceArticleDisplayFragment> { }
}
