/*
 * Dagger-Android injector for OpenMasGatesFragment; the nested Factory creates one injector per
 * fragment instance given.
 */
package analytics;

import app.gates2.OpenMasGatesFragment;
import dagger.android.AndroidInjector;

public interface OpenMasGatesFragmentSubcomponent extends AndroidInjector<OpenMasGatesFragment> {
    interface Factory extends AndroidInjector.Factory<OpenMasGatesFragment> { }
}
