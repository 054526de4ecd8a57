/*
 * Dagger-Android injector for HandsFreeSwapCardDialogFragment: the nested Factory makes one
 * injector per dialog fragment instance, then injects that instance's members.
 */
package analytics;

import com.bravabex.ui.handsfree.HandsFreeSwapCardDialogFragment;
import dagger.android.AndroidInjector;

public interface HandsFreeSwapCardDialogFragmentSubcomponent extends AndroidInjector<HandsFreeSwapCardDialogFragment> {
    interface Factory extends AndroidInjector.Factory<HandsFreeSwapCardDialogFragment> { }
}
