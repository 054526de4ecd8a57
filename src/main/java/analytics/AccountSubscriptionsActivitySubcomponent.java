/*
 * Dagger-Android injector for AccountSubscriptionsActivity; the nested Factory creates an injector
 * tied to one activity, which fills its members.
 */
package analytics;

import com.bravabex.ui.account.subscription.AccountSubscriptionsActivity;
import dagger.android.AndroidInjector;

public interface AccountSubscriptionsActivitySubcomponent extends AndroidInjector<AccountSubscriptionsActivity> {
    interface Factory extends AndroidInjector.Factory<AccountSubscriptionsActivity> { }
}
