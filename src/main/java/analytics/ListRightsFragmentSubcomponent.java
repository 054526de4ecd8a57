/*
 * Injects a ListRightsFragment's members; the nested Factory creates one injector per fragment
 * instance it gets.
 */
package analytics;

import com.bravabex.ui.account.right.ListRightsFragment;
import dagger.android.AndroidInjector;

public interface ListRightsFragmentSubcomponent extends AndroidInjector<ListRightsFragment> {
    interface Factory extends AndroidInjector.Factory<ListRightsFragment> { }
}
