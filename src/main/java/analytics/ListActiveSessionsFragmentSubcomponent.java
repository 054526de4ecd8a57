/*
 * Dagger-Android injector for ListActiveSessionsFragment: its nested Factory creates one injector
 * per fragment, which injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.session.ListActiveSessionsFragment;
import dagger.android.AndroidInjector;

public interface ListActiveSessionsFragmentSubcomponent extends AndroidInjector<ListActiveSessionsFragment> {
    interface Factory extends AndroidInjector.Factory<ListActiveSessionsFragment> { }
}
