/*
 * Supplies GoogleApiRepository instances to Dagger by reading a PlacesClient from the stored
 * provider on each get and handing it to the repository constructor through newInstance.
 */
package com.bravabex.data.googleapi;

import dagger.internal.Factory;

import com.google.android.libraries.places.api.net.PlacesClient;

import javax.inject.Provider;

public final class GoogleApiRepository_Factory implements Factory<GoogleApiRepository> {
  private final Provider<PlacesClient> placesClientProvider;

  public GoogleApiRepository_Factory(Provider<PlacesClient> placesClientProvider) {
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public GoogleApiRepository get() {
    // A new repository is built on every call; only the PlacesClient provider decides whether the
    // client object is reused.
    return newInstance(placesClientProvider.get());
  }

  public static GoogleApiRepository_Factory create(
      Provider<PlacesClient> placesClientProvider) {
    return new GoogleApiRepository_Factory(placesClientProvider);
  }

  public static GoogleApiRepository newInstance(PlacesClient placesClient) {
    return new GoogleApiRepository(placesClient);
  }
}
