/*
 * Dagger-Android injector for EditAccountPhoneFragment: the nested Factory builds an injector per
 * fragment instance, which then fills that fragment's members.
 */
package analytics;

import com.bravabex.ui.account.EditAccountPhoneFragment;
import dagger.android.AndroidInjector;

public interface EditAccountPhoneFragmentSubcomponent extends AndroidInjector<EditAccountPhoneFragment> {
    interface Factory extends AndroidInjector.Factory<EditAccountPhoneFragment> { }
}
