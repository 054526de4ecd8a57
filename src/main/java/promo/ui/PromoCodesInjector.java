/*
 * Assigns three dependencies of an ActivePromoCodesFragment by direct field writes:
 * injectPresenter stores the QrScannerFactory in scanView, injectCodesPresenter sets
 * viewModelFactory, and injectAnalytics sets analytics.
 */
package promo.ui;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.promo.ActivePromoCodesFragment;

import app.ui.dialogs.QrScannerFactory;

public final class PromoCodesInjector {
    public static void injectPresenter(ActivePromoCodesFragment instance, QrScannerFactory scanView) {
        instance.scanView = scanView;
    }

    public static void injectAnalytics(ActivePromoCodesFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectCodesPresenter(ActivePromoCodesFragment instance, ActivePromoCodesViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }
}
