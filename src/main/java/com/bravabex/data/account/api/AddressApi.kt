/*
 * Declares the Retrofit endpoints for the user's postal addresses: list, add, fetch, update and
 * delete by integer id, plus a lookup that checks an address without returning data. The list and
 * add calls send an Address-Version header that defaults to v2.
 */
package com.bravabex.data.account.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressApi {
    @GET("account/customer/address")
    fun getAllUserAddress(
            @Header("Address-Version") addressVersion: String = "v2"
    ): Single<List<WSPostalAddress>>

    /**
     * addressVersion has a default and comes before body, so Kotlin callers must pass the body by
     * name. The reply is the full address list, not only the new entry.
     */
    @POST("account/customer/address")
    fun addUserAddress(
            @Header("Address-Version") addressVersion: String = "v2",
            @Body body: WSVerifyAndUpdateAddress
    ): Single<List<WSPostalAddress>>

    @GET("account/customer/address/{addressId}")
    fun getUserAddressById(@Path("addressId") addressId: Int): Single<WSPostalAddress>

    @PUT("account/customer/address/{addressId}")
    fun updateUserAddress(
            @Path("addressId") addressId: Int,
            @Body body: WSVerifyAndUpdateAddress
    ): Single<WSPostalAddress>

    @DELETE("account/customer/address/{addressId}")
    fun deleteUserAddress(@Path("addressId") addressId: Int): Completable

    /**
     * Completes with no value when the lookup succeeds; a failed check arrives as an error on the
     * Completable.
     */
    @POST("address/lookup")
    fun checkAddress(@Body body: WSWriteAddress): Completable
}
