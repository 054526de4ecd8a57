/*
 * Dagger factory that assembles a NearbyEventsUseCase from four providers: events, geolocation, a
 * LocalEventsProvider helper and places. get() resolves every provider on each call and forwards
 * the results to the static newInstance, which passes them to the use case constructor in the same
 * order. create and the constructor take the providers in that order too.
 */
package app.events;

import com.bravabex.data.commons.GeolocationRepository;
import com.bravabex.data.event.EventRepository;
import com.bravabex.data.places.PlacesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventLocationFactory implements Factory<NearbyEventsUseCase> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  /**
   * Supplies the LocalEventsProvider that LocationServiceFactory in this package knows how to
   * build. The field name says helper, but the type is what is injected.
   */
  private final Provider<LocalEventsProvider> helperProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  public EventLocationFactory(Provider<EventRepository> eventRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<LocalEventsProvider> helperProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.helperProvider = helperProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public NearbyEventsUseCase get() {
    // Provider calls run left to right as written, and the argument order must match newInstance's
    // parameter list. Reordering here without reordering there would not compile only when the
    // types differ, which they all do in this case.
    return newInstance(eventRepositoryProvider.get(), geolocationRepositoryProvider.get(), helperProvider.get(), placesRepositoryProvider.get());
  }

  public static EventLocationFactory create(Provider<EventRepository> eventRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<LocalEventsProvider> helperProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new EventLocationFactory(eventRepositoryProvider, geolocationRepositoryProvider, helperProvider, placesRepositoryProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies, so callers outside Dagger can
   * wire it by hand.
   */
  public static NearbyEventsUseCase newInstance(EventRepository eventRepository,
      GeolocationRepository geolocationRepository, LocalEventsProvider helper,
      PlacesRepository placesRepository) {
    return new NearbyEventsUseCase(eventRepository, geolocationRepository, helper, placesRepository);
  }
}
