package com.bravabex.data.fps

import fines.City
import gk.r_2

class StaticResourcesRepository(
        private val fpsResourcesApi: FpsResourcesApi
) {
    fun getFineCities(): r_2<List<City>> {
        // Each WSFineCities is converted to a City inside the same call, keeping list order.
        return fpsResourcesApi.getPayFineUrl().s { cities -> cities.map { city -> city.toDomain() } }
    }
}
