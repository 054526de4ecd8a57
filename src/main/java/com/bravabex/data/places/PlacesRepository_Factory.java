package com.bravabex.data.places;

import ck.c_2;

import com.bravabex.data.places.api.PlacesApi;
import com.bravabex.data.places.dao.PlacesHistoryDao;

import el.a_2;

/**
 * Creates a new PlacesRepository on each get(), taking the API and history DAO from their
 * providers at that moment.
 */
public final class PlacesRepository_Factory implements c_2<PlacesRepository> {
    private final a_2<PlacesApi> placesApiProvider;

    private final a_2<PlacesHistoryDao> placesHistoryDaoProvider;

    public PlacesRepository_Factory(a_2<PlacesApi> placesApiProvider,
                                    a_2<PlacesHistoryDao> placesHistoryDaoProvider) {
        this.placesApiProvider = placesApiProvider;
        this.placesHistoryDaoProvider = placesHistoryDaoProvider;
    }

    @Override
    public PlacesRepository get() {
        // Order matches the PlacesRepository constructor: API first, then the history DAO.
        return newInstance(placesApiProvider.get(), placesHistoryDaoProvider.get());
    }

    public static PlacesRepository_Factory create(a_2<PlacesApi> placesApiProvider,
                                                  a_2<PlacesHistoryDao> placesHistoryDaoProvider) {
        return new PlacesRepository_Factory(placesApiProvider, placesHistoryDaoProvider);
    }

    /**
     * Builds directly from concrete dependencies, with no provider lookup.
     */
    public static PlacesRepository newInstance(PlacesApi placesApi,
                                               PlacesHistoryDao placesHistoryDao) {
        return new PlacesRepository(placesApi, placesHistoryDao);
    }
}
