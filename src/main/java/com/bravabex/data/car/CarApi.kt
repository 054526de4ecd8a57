package com.bravabex.data.car

import com.bravabex.data.order.api.WSVehicle
import fp.Body
import fp.DELETE
import fp.GET
import fp.POST
import fp.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The license plate is the key for a vehicle in the account: the same path segment creates,
 * updates or deletes it.
 */
interface CarApi {

    @GET("account/vehicle")
    fun getCarList(): Single<List<WSVehicle>>

    @POST("account/vehicle/{plateNumber}")
    fun createOrUpdateCar(
        @Path("plateNumber") plateNumber: String,
        @Body vehicleBodyRequest: WSVehicleRequest
    ): Single<WSVehicle>

    @DELETE("account/vehicle/{plateNumber}")
    fun deleteCar(@Path("plateNumber") plateNumber: String): Completable
}
