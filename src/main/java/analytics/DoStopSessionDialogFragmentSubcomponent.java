/*
 * Dagger-Android injector for DoStopSessionDialogFragment: its nested Factory makes one injector
 * per dialog fragment and fills its members.
 */
package analytics;

import com.bravabex.ui.session.DoStopSessionDialogFragment;
import dagger.android.AndroidInjector;

public interface DoStopSessionDialogFragmentSubcomponent extends AndroidInjector<DoStopSessionDialogFragment> {
    interface Factory extends AndroidInjector.Factory<DoStopSessionDialogFragment> { }
}
