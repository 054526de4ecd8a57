/*
 * Dagger factory for HomeEventsUseCase, which needs an EventRepository, a LocalEventsProvider and
 * a PlacesRepository but, unlike NearbyEventsUseCase in EventLocationFactory, no geolocation
 * source. get() resolves the three providers in field order and passes them to the static
 * newInstance.
 */
package app.events;

import com.bravabex.data.event.EventRepository;
import com.bravabex.data.places.PlacesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventPlacesFactory implements Factory<HomeEventsUseCase> {
  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * Same LocalEventsProvider type that LocationServiceFactory creates, so both event use cases
   * receive a helper built from a Context and a RemoteConfigManager.
   */
  private final Provider<LocalEventsProvider> helperProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  public EventPlacesFactory(Provider<EventRepository> eventRepositoryProvider,
      Provider<LocalEventsProvider> helperProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.helperProvider = helperProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public HomeEventsUseCase get() {
    // Each get() call produces a new use case. Any sharing of the three dependencies comes from
    // how their providers are scoped.
    return newInstance(eventRepositoryProvider.get(), helperProvider.get(), placesRepositoryProvider.get());
  }

  public static EventPlacesFactory create(Provider<EventRepository> eventRepositoryProvider,
      Provider<LocalEventsProvider> helperProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new EventPlacesFactory(eventRepositoryProvider, helperProvider, placesRepositoryProvider);
  }

  public static HomeEventsUseCase newInstance(EventRepository eventRepository,
      LocalEventsProvider helper, PlacesRepository placesRepository) {
    return new HomeEventsUseCase(eventRepository, helper, placesRepository);
  }
}
