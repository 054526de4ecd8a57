/*
 * Builds GeolocationRepository objects from a Context and a LocationManager. Both come from stored
 * providers, which get() asks when it runs, and newInstance then passes the two values to the
 * constructor in that order.
 */
package com.bravabex.data.commons;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationRepository_Factory implements Factory<GeolocationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public GeolocationRepository_Factory(Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public GeolocationRepository get() {
    // The Context provider is asked before the LocationManager provider, following left-to-right
    // argument evaluation. A failure in the first means the second is not asked.
    return newInstance(contextProvider.get(), locationManagerProvider.get());
  }

  public static GeolocationRepository_Factory create(Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new GeolocationRepository_Factory(contextProvider, locationManagerProvider);
  }

  public static GeolocationRepository newInstance(Context context,
      LocationManager locationManager) {
    return new GeolocationRepository(context, locationManager);
  }
}
