/*
 * Dagger-Android injector for EventDeepLinkHandlerActivity: the nested Factory creates an injector
 * bound to one activity, whose inject call fills that activity's members.
 */
package analytics;

import com.bravabex.ui.booking.event.EventDeepLinkHandlerActivity;
import dagger.android.AndroidInjector;

public interface EventDeepLinkHandlerActivitySubcomponent extends AndroidInjector<EventDeepLinkHandlerActivity> {
    interface Factory extends AndroidInjector.Factory<EventDeepLinkHandlerActivity> { }
}
