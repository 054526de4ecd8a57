/*
 * Supplies a DeleteAccountDialogFragment with its Analytics and DeleteAccountUseCase by plain
 * field assignment. setDeleteAccountPresenter takes the DeleteAccountUseCase itself and stores it
 * in the deleteAccountUseCase field.
 */
package app.account;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.DeleteAccountDialogFragment;

import deleteaccount.DeleteAccountUseCase;

public final class DeleteAccountDialogFragmentInjector {

    public static void setAnalytics(DeleteAccountDialogFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setDeleteAccountPresenter(DeleteAccountDialogFragment fragment, DeleteAccountUseCase deleteAccountUseCase) {
        fragment.deleteAccountUseCase = deleteAccountUseCase;
    }
}
