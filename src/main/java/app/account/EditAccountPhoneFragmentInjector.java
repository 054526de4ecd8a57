/*
 * Assigns Analytics and an EditPhoneViewModelFactory, the type PhonePresenterFactory builds, into
 * an EditAccountPhoneFragment's analytics and phonePresenter fields. Each argument is stored as
 * given.
 */
package app.account;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.EditAccountPhoneFragment;

public final class EditAccountPhoneFragmentInjector {

    public static void setAnalytics(EditAccountPhoneFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setPhonePresenter(EditAccountPhoneFragment fragment, EditPhoneViewModelFactory phonePresenter) {
        fragment.phonePresenter = phonePresenter;
    }
}
