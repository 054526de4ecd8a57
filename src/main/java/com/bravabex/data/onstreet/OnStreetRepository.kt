package com.bravabex.data.onstreet

import com.bravabex.data.order.toApiType
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.order.ProductType
import com.bravabex.ui.util.distance.Distance
import io.reactivex.rxjava3.core.Single
import schedulers.SchedulerProvider
import ui.shape.a_2
import app.data.factory.q_2
import app.data.factory.u_2

class OnStreetRepository(
    private val api: OnStreetApi,
) {
    fun findZonesAround(
        center: a_2,
        radius: Distance,
        excludedWholeCityIds: Set<String>,
        productType: List<ProductType>,
    ): Single<List<u_2>> =
        api.getOnStreetZones(
            latitude = center.a(),
            longitude = center.b(),
            radius = radius.getDistanceInMeters().toLong(),
            excludeWholeCities = pj.r_2.a(excludedWholeCityIds.joinToString(",")),
            productTypes = productType.joinToString(",") { toApiType(it) },
        ).C(SchedulerProvider.io())
            .s { ws ->
                buildList {
                    // Zones whose conversion returns null are dropped, so the list may be shorter
                    // than the response.
                    for (item in ws) {
                        item.toDomain()?.let { add(it) }
                    }
                }
            }

    fun getPickerRulesForExtend(assetId: Long, rateId: String): Single<OnStreetZoneRules> =
        api.getPickerRules(assetId, rateId).C(SchedulerProvider.io())
            .s { it.toDomain() }

    fun getPollutionDays(zoneId: String, car: Car): Single<q_2> =
        api.getPollutionDays(zoneId, car.plateNumber).C(SchedulerProvider.io())
            .s { it.toDomain() }

    fun getRates(zoneId: String, car: Car): Single<ye.r_2> =
        api.getRates(zoneId, car.plateNumber).C(SchedulerProvider.io())
            .s { it.toDomain() }
}
