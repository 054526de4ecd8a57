/*
 * Dagger-Android injector for ChangePasswordSuccessFragment: its nested Factory builds an injector
 * for one fragment instance, which injects its members.
 */
package analytics;

import com.bravabex.ui.password.ChangePasswordSuccessFragment;
import dagger.android.AndroidInjector;

public interface ChangePasswordSuccessFragmentSubcomponent extends AndroidInjector<ChangePasswordSuccessFragment> {
    interface Factory extends AndroidInjector.Factory<ChangePasswordSuccessFragment> { }
}
