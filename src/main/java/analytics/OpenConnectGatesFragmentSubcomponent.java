/*
 * Dagger-Android injector for OpenConnectGatesFragment; its nested Factory creates one injector
 * per fragment instance.
 */
package analytics;

import app.gates.OpenConnectGatesFragment;
import dagger.android.AndroidInjector;

public interface OpenConnectGatesFragmentSubcomponent extends AndroidInjector<OpenConnectGatesFragment> {
    interface Factory extends AndroidInjector.Factory<OpenConnectGatesFragment> { }
}
