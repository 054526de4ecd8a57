/*
 * Dagger-Android injector for OrderPracticalInformationFragment: its nested Factory builds one
 * injector per fragment instance, which then fills that fragment's members.
 */
package analytics;

import com.bravabex.ui.order.OrderPracticalInformationFragment;
import dagger.android.AndroidInjector;

public interface OrderPracticalInformationFragmentSubcomponent extends AndroidInjector<OrderPracticalInformationFragment> {
    interface Factory extends AndroidInjector.Factory<OrderPracticalInformationFragment> { }
}
