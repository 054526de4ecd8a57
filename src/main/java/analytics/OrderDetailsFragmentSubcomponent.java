/*
 * Dagger-Android injector for OrderDetailsFragment; the nested Factory creates one injector per
 * fragment, then injects its members.
 */
package analytics;

import com.bravabex.ui.order.OrderDetailsFragment;
import dagger.android.AndroidInjector;

public interface OrderDetailsFragmentSubcomponent extends AndroidInjector<OrderDetailsFragment> {
    interface Factory extends AndroidInjector.Factory<OrderDetailsFragment> { }
}
