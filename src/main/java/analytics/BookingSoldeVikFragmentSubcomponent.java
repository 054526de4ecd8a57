package analytics;

import com.bravabex.ui.booking.event.BookingSoldeVikFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for BookingSoldeVikFragment; its Factory builds one per fragment instance.
 */
public interface BookingSoldeVikFragmentSubcomponent extends AndroidInjector<BookingSoldeVikFragment> {
    interface Factory extends AndroidInjector.Factory<BookingSoldeVikFragment> { }
}
