/*
 * Injects a TosActivity's members; its nested Factory creates one injector per activity.
 */
package analytics;

import com.bravabex.ui.tos.TosActivity;
import dagger.android.AndroidInjector;

public interface TosActivitySubcomponent extends AndroidInjector<TosActivity> {
    interface Factory extends AndroidInjector.Factory<TosActivity> { }
}
