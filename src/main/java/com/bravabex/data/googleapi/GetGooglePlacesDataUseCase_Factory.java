/*
 * Builds a GetGooglePlacesDataUseCase for Dagger: create wraps two providers in a factory, and
 * each get call pulls one GoogleApiRepository and one PlacesRepository from them and passes both
 * to newInstance.
 */
package com.bravabex.data.googleapi;

import dagger.internal.Factory;

import com.bravabex.data.places.PlacesRepository;

import javax.inject.Provider;

public final class GetGooglePlacesDataUseCase_Factory implements Factory<GetGooglePlacesDataUseCase> {
  private final Provider<GoogleApiRepository> googleApiRepositoryProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  public GetGooglePlacesDataUseCase_Factory(
      Provider<GoogleApiRepository> googleApiRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    this.googleApiRepositoryProvider = googleApiRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public GetGooglePlacesDataUseCase get() {
    // Both providers are asked again on every call, the Google API one first, so whether the
    // repositories are shared or fresh is decided by how those providers are scoped.
    return newInstance(googleApiRepositoryProvider.get(), placesRepositoryProvider.get());
  }

  public static GetGooglePlacesDataUseCase_Factory create(
      Provider<GoogleApiRepository> googleApiRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new GetGooglePlacesDataUseCase_Factory(googleApiRepositoryProvider, placesRepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can build the use case here without going through
   * any provider.
   */
  public static GetGooglePlacesDataUseCase newInstance(GoogleApiRepository googleApiRepository,
      PlacesRepository placesRepository) {
    return new GetGooglePlacesDataUseCase(googleApiRepository, placesRepository);
  }
}
