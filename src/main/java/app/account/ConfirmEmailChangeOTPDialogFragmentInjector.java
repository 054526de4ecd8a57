/*
 * Writes Analytics and an EditEmailConfirmViewModelFactory into the fields of a
 * ConfirmEmailChangeOTPDialogFragment. setOtpPresenter stores the factory in viewModelFactory. The
 * setters assign without checks, so a null argument is stored as null.
 */
package app.account;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.ConfirmEmailChangeOTPDialogFragment;

public final class ConfirmEmailChangeOTPDialogFragmentInjector {

    public static void setAnalytics(ConfirmEmailChangeOTPDialogFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setOtpPresenter(ConfirmEmailChangeOTPDialogFragment fragment,
                                       EditEmailConfirmViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
