/*
 * Dagger-Android injector for PurchaseSuccessFragment; the nested Factory creates one injector per
 * fragment, whose inject call fills its members.
 */
package analytics;

import com.bravabex.ui.success.PurchaseSuccessFragment;
import dagger.android.AndroidInjector;

public interface PurchaseSuccessFragmentSubcomponent extends AndroidInjector<PurchaseSuccessFragment> {
    interface Factory extends AndroidInjector.Factory<PurchaseSuccessFragment> { }
}
