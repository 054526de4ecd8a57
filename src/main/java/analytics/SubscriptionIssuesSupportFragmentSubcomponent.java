/*
 * Dagger-Android injector for SubscriptionIssuesSupportFragment: its nested Factory builds one
 * injector for each fragment instance, which then injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.account.subscription.SubscriptionIssuesSupportFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionIssuesSupportFragmentSubcomponent extends AndroidInjector<SubscriptionIssuesSupportFragment> {
    interface Factory extends AndroidInjector.Factory<SubscriptionIssuesSupportFragment> { }
}
