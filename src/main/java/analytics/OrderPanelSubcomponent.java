/*
 * Injects an OrderPanel's members; the nested Factory creates one injector per instance.
 */
package analytics;

import com.bravabex.ui.order.OrderPanel;
import dagger.android.AndroidInjector;

public interface OrderPanelSubcomponent extends AndroidInjector<OrderPanel> {
    interface Factory extends AndroidInjector.Factory<OrderPanel> { }
}
