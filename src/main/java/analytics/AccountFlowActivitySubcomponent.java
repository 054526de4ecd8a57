/*
 * Dagger-Android injector for AccountFlowActivity; its nested Factory creates one bound to a given
 * activity.
 */
package analytics;

import com.bravabex.ui.account.AccountFlowActivity;
import dagger.android.AndroidInjector;

public interface AccountFlowActivitySubcomponent extends AndroidInjector<AccountFlowActivity> {
    interface Factory extends AndroidInjector.Factory<AccountFlowActivity> { }
}
