/*
 * Injects an OrderSheet's members; its nested Factory creates one injector per instance.
 */
package analytics;

import com.bravabex.ui.order.OrderSheet;
import dagger.android.AndroidInjector;

public interface OrderSheetSubcomponent extends AndroidInjector<OrderSheet> {
    interface Factory extends AndroidInjector.Factory<OrderSheet> { }
}
