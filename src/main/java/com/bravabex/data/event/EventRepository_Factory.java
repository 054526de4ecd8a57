/*
 * Builds EventRepository objects from three dependencies: an EventApi, a cache of WSEvent arrays,
 * and an ABTestingCoordinator. Each dependency sits behind its own provider. get() resolves all
 * three when it is called and passes them to newInstance in the constructor's parameter order.
 */
package com.bravabex.data.event;

import dagger.internal.Factory;

import com.bravabex.data.cache.Cache;
import com.bravabex.data.event.api.EventApi;
import com.bravabex.data.event.api.WSEvent;
import com.bravabex.domain.abtesting.ABTestingCoordinator;

import javax.inject.Provider;

public final class EventRepository_Factory implements Factory<EventRepository> {
  private final Provider<EventApi> eventApiProvider;

  private final Provider<Cache<WSEvent[]>> cacheProvider;

  /**
   * The A/B testing coordinator comes from the domain package, unlike the other two dependencies,
   * which come from this package's own api package and the shared cache package.
   */
  private final Provider<ABTestingCoordinator> abTestingCoordinatorProvider;

  public EventRepository_Factory(Provider<EventApi> eventApiProvider,
      Provider<Cache<WSEvent[]>> cacheProvider,
      Provider<ABTestingCoordinator> abTestingCoordinatorProvider) {
    this.eventApiProvider = eventApiProvider;
    this.cacheProvider = cacheProvider;
    this.abTestingCoordinatorProvider = abTestingCoordinatorProvider;
  }

  @Override
  public EventRepository get() {
    // The providers are asked left to right: API, then cache, then coordinator. An exception from
    // an earlier one stops the later ones from being asked.
    return newInstance(eventApiProvider.get(), cacheProvider.get(), abTestingCoordinatorProvider.get());
  }

  public static EventRepository_Factory create(Provider<EventApi> eventApiProvider,
      Provider<Cache<WSEvent[]>> cacheProvider,
      Provider<ABTestingCoordinator> abTestingCoordinatorProvider) {
    return new EventRepository_Factory(eventApiProvider, cacheProvider, abTestingCoordinatorProvider);
  }

  public static EventRepository newInstance(EventApi eventApi, Cache<WSEvent[]> cache,
      ABTestingCoordinator abTestingCoordinator) {
    return new EventRepository(eventApi, cache, abTestingCoordinator);
  }
}
