/*
 * Declares the Retrofit endpoints for the account's vehicles: list them, save one under its plate
 * number, or delete one by plate. Each call returns an RxJava Single or Completable for the
 * repository to subscribe to.
 */
package com.bravabex.data.car

import com.bravabex.data.order.api.WSVehicle
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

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
