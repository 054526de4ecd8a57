/*
 * Dagger-Android injector targeting AccessGuideDialog; its nested Factory creates one per dialog
 * instance.
 */
package analytics;

import com.bravabex.ui.carpark.AccessGuideDialog;
import dagger.android.AndroidInjector;

public interface CarParkPanelSubcomponent extends AndroidInjector<AccessGuideDialog> {
    interface Factory extends AndroidInjector.Factory<AccessGuideDialog> { }
}
