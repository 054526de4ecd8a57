/*
 * Dagger-Android injector whose target type is ReferralDashboardFragment; the nested Factory
 * creates one injector per fragment instance.
 */
package analytics;

import com.bravabex.ui.referral.ReferralDashboardFragment;
import dagger.android.AndroidInjector;

public interface ReferralScreenSubcomponent extends AndroidInjector<ReferralDashboardFragment> {
    interface Factory extends AndroidInjector.Factory<ReferralDashboardFragment> { }
}
