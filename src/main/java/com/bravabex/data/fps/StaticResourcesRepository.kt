/*
 * Fetches fine cities from FpsResourcesApi and maps each item to a domain City; API errors reach
 * the subscriber unchanged.
 */
package com.bravabex.data.fps

import fines.City
import io.reactivex.rxjava3.core.Single

class StaticResourcesRepository(
        private val fpsResourcesApi: FpsResourcesApi
) {
    fun getFineCities(): Single<List<City>> {
        return fpsResourcesApi.getPayFineUrl().map { cities -> cities.map { city -> city.toDomain() } }
    }
}
