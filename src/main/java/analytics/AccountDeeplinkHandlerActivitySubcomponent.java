/*
 * Dagger-Android injector for AccountDeeplinkHandlerActivity: the nested Factory builds an
 * injector per instance, which then injects its members.
 */
package analytics;

import com.bravabex.ui.deeplinks.AccountDeeplinkHandlerActivity;
import dagger.android.AndroidInjector;

public interface AccountDeeplinkHandlerActivitySubcomponent extends AndroidInjector<AccountDeeplinkHandlerActivity> {
    interface Factory extends AndroidInjector.Factory<AccountDeeplinkHandlerActivity> { }
}
