/*
 * Dagger-Android injector for AccountGdprUpdateDataFragment: its nested Factory makes an injector
 * for each fragment instance passed in.
 */
package analytics;

import com.bravabex.ui.account.gdpr.AccountGdprUpdateDataFragment;
import dagger.android.AndroidInjector;

public interface AccountGdprUpdateDataFragmentSubcomponent extends AndroidInjector<AccountGdprUpdateDataFragment> {
    interface Factory extends AndroidInjector.Factory<AccountGdprUpdateDataFragment> { }
}
