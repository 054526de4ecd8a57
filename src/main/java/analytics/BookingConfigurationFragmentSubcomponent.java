/*
 * Dagger-Android injector for BookingConfigurationFragment: its nested Factory builds an injector
 * for one fragment, which injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.booking.config.BookingConfigurationFragment;
import dagger.android.AndroidInjector;

public interface BookingConfigurationFragmentSubcomponent extends AndroidInjector<BookingConfigurationFragment> {
    interface Factory extends AndroidInjector.Factory<BookingConfigurationFragment> { }
}
