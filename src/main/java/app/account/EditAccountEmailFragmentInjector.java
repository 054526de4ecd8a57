/*
 * Fills an EditAccountEmailFragment's analytics and emailPresenter fields through static setters.
 * Each setter overwrites the field on every call, so the last value injected wins. No null check
 * guards either argument.
 */
package app.account;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.EditAccountEmailFragment;

public final class EditAccountEmailFragmentInjector {

    public static void setAnalytics(EditAccountEmailFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    /**
     * The presenter type here is EditEmailViewModelFactory, the same type EmailPresenterFactory
     * builds.
     */
    public static void setEmailPresenter(EditAccountEmailFragment fragment, EditEmailViewModelFactory presenter) {
        fragment.emailPresenter = presenter;
    }
}
