/*
 * Declares the Dagger-Android injector for AddCMICardActivity, with a nested Factory that creates
 * one per activity instance.
 */
package analytics;

import com.bravabex.ui.account.personnalcard.AddCMICardActivity;
import dagger.android.AndroidInjector;

public interface AddCMICardActivitySubcomponent extends AndroidInjector<AddCMICardActivity> {
    interface Factory extends AndroidInjector.Factory<AddCMICardActivity> { }
}
