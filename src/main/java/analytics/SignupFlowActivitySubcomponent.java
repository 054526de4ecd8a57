/*
 * Injects the members of a SignupFlowActivity; its nested Factory creates one injector per
 * activity instance.
 */
package analytics;

import com.bravabex.ui.login.SignupFlowActivity;
import dagger.android.AndroidInjector;

public interface SignupFlowActivitySubcomponent extends AndroidInjector<SignupFlowActivity> {
    interface Factory extends AndroidInjector.Factory<SignupFlowActivity> { }
}
