/*
 * Dagger factory for PlacesRepository, which depends on the places API and the places history DAO.
 * The constructor stores the two providers, and get() resolves both and calls newInstance, so each
 * get() returns a newly constructed repository. create() and newInstance let other wiring code
 * build the factory or the repository without going through get().
 */
package com.bravabex.data.places;

import dagger.internal.Factory;

import com.bravabex.data.places.api.PlacesApi;
import com.bravabex.data.places.dao.PlacesHistoryDao;

import javax.inject.Provider;

public final class PlacesRepository_Factory implements Factory<PlacesRepository> {
    private final Provider<PlacesApi> placesApiProvider;

    private final Provider<PlacesHistoryDao> placesHistoryDaoProvider;

    public PlacesRepository_Factory(Provider<PlacesApi> placesApiProvider,
                                    Provider<PlacesHistoryDao> placesHistoryDaoProvider) {
        this.placesApiProvider = placesApiProvider;
        this.placesHistoryDaoProvider = placesHistoryDaoProvider;
    }

    @Override
    public PlacesRepository get() {
        return newInstance(placesApiProvider.get(), placesHistoryDaoProvider.get());
    }

    public static PlacesRepository_Factory create(Provider<PlacesApi> placesApiProvider,
                                                  Provider<PlacesHistoryDao> placesHistoryDaoProvider) {
        return new PlacesRepository_Factory(placesApiProvider, placesHistoryDaoProvider);
    }

    public static PlacesRepository newInstance(PlacesApi placesApi,
                                               PlacesHistoryDao placesHistoryDao) {
        return new PlacesRepository(placesApi, placesHistoryDao);
    }
}
