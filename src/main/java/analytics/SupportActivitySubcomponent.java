/*
 * Dagger-Android injector for SupportActivity: the nested Factory creates one injector per
 * activity, then injects its members.
 */
package analytics;

import com.bravabex.ui.support.invoices.SupportActivity;
import dagger.android.AndroidInjector;

public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
    interface Factory extends AndroidInjector.Factory<SupportActivity> { }
}
