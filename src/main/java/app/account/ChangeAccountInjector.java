/*
 * Injects Analytics and a CarQRCodeViewModelFactory into a CarQRCodeDialogFragment by direct field
 * assignment. The second setter stores its argument in the fragment's vmFactory field.
 */
package app.account;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.CarQRCodeDialogFragment;

public final class ChangeAccountInjector {

    public static void setAnalytics(CarQRCodeDialogFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setChangeAccountPresenter(CarQRCodeDialogFragment fragment, CarQRCodeViewModelFactory vmFactory) {
        fragment.vmFactory = vmFactory;
    }

}
