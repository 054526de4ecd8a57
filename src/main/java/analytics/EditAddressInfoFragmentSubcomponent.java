/*
 * Dagger-Android injector for EditAddressInfoFragment; its nested Factory creates one injector for
 * each fragment instance it is given.
 */
package analytics;

import com.bravabex.ui.account.EditAddressInfoFragment;
import dagger.android.AndroidInjector;

public interface EditAddressInfoFragmentSubcomponent extends AndroidInjector<EditAddressInfoFragment> {
    interface Factory extends AndroidInjector.Factory<EditAddressInfoFragment> { }
}
