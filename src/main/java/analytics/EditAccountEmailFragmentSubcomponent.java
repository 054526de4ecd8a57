/*
 * Dagger-Android injector for EditAccountEmailFragment; the nested Factory creates an injector for
 * each fragment instance, which injects its members.
 */
package analytics;

import com.bravabex.ui.account.EditAccountEmailFragment;
import dagger.android.AndroidInjector;

public interface EditAccountEmailFragmentSubcomponent extends AndroidInjector<EditAccountEmailFragment> {
    interface Factory extends AndroidInjector.Factory<EditAccountEmailFragment> { }
}
