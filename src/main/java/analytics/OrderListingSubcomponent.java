/*
 * Dagger-Android injector whose target type is ListOrdersFragment; its nested Factory creates one
 * per fragment instance.
 */
package analytics;

import com.bravabex.ui.order.listing.ListOrdersFragment;
import dagger.android.AndroidInjector;

public interface OrderListingSubcomponent extends AndroidInjector<ListOrdersFragment> {
    interface Factory extends AndroidInjector.Factory<ListOrdersFragment> { }
}
