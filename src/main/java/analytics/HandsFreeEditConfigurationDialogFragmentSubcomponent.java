/*
 * Dagger-Android injector for HandsFreeEditConfigurationDialogFragment; its nested Factory creates
 * one injector per dialog fragment instance, whose inject call fills that instance's members.
 */
package analytics;

import com.bravabex.ui.handsfree.HandsFreeEditConfigurationDialogFragment;
import dagger.android.AndroidInjector;

public interface HandsFreeEditConfigurationDialogFragmentSubcomponent extends AndroidInjector<HandsFreeEditConfigurationDialogFragment> {
    interface Factory extends AndroidInjector.Factory<HandsFreeEditConfigurationDialogFragment> { }
}
