/*
 * Injects the members of an EditAccountFragment; its nested Factory creates one injector per
 * fragment instance.
 */
package analytics;

import com.bravabex.ui.account.EditAccountFragment;
import dagger.android.AndroidInjector;

public interface EditAccountFragmentSubcomponent extends AndroidInjector<EditAccountFragment> {
    interface Factory extends AndroidInjector.Factory<EditAccountFragment> { }
}
