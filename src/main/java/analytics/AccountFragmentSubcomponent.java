/*
 * Injects an AccountFragment's members; the nested Factory creates one injector per fragment
 * instance.
 */
package analytics;

import com.bravabex.ui.account.AccountFragment;
import dagger.android.AndroidInjector;

public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    interface Factory extends AndroidInjector.Factory<AccountFragment> { }
}
