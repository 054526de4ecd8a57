/*
 * Assigns Analytics and an EditAccountViewModelFactory into an EditAccountFragment, with the
 * factory going into the field named accountPresenter. Both setters store the argument as given,
 * null included.
 */
package app.account;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.EditAccountFragment;

public final class EditAccountFragmentInjector {

    public static void setAnalytics(EditAccountFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setAccountPresenter(EditAccountFragment fragment, EditAccountViewModelFactory accountPresenter) {
        fragment.accountPresenter = accountPresenter;
    }
}
