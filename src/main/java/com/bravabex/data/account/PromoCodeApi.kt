/*
 * Retrofit endpoints for promo codes. Three GETs list all, active or inactive codes, and a POST
 * activates a code passed as query parameters with an optional type.
 */
package com.bravabex.data.account

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PromoCodeApi {

    @GET("promocode")
    fun getPromoCodes(): Single<List<WSPromocode>>

    @GET("promocode/active")
    fun getActivePromoCodes(): Single<List<WSPromocode>>

    @GET("promocode/inactive")
    fun getInactivePromoCodes(): Single<List<WSPromocode>>

    @POST("promocode")
    fun activatePromoCode(
        @Query("code") code: String,
        @Query("type") type: String?
    ): Single<WSPromocode>
}
