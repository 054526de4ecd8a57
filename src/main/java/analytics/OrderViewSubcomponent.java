/*
 * Injects an OrderView's members; the nested Factory creates one injector per instance.
 */
package analytics;

import com.bravabex.ui.order.OrderView;
import dagger.android.AndroidInjector;

public interface OrderViewSubcomponent extends AndroidInjector<OrderView> {
    interface Factory extends AndroidInjector.Factory<OrderView> { }
}
