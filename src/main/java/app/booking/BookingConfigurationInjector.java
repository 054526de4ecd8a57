/*
 * Sets a BookingConfigurationFragment's dependencies by plain field writes: injectPresenter stores
 * a BookingConfigFactory in viewModelFactory, and injectAnalytics stores the Analytics instance.
 */
package app.booking;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.booking.config.BookingConfigurationFragment;

public final class BookingConfigurationInjector {
    public static void injectPresenter(BookingConfigurationFragment instance, BookingConfigFactory presenter) {
        instance.viewModelFactory = presenter;
    }

    public static void injectAnalytics(BookingConfigurationFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
