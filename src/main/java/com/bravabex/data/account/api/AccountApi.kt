/*
 * Declares the Retrofit endpoints for the signed-in account. They cover profile reads and updates,
 * referral data, account deletion, payment cards, cards under account/card/did, vehicles filtered
 * by a right, the PSR configuration, GDPR opt-ins and a signing token. Retrofit builds the
 * implementation at runtime. Each method returns an RxJava Single or Completable, so the Retrofit
 * instance needs an RxJava 3 call adapter registered.
 */
package com.bravabex.data.account.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for the signed-in account, relative to the client's base URL. Single stands
 * for a value result, Completable for a no-value result.
 */
interface AccountApi {

    @GET("account/customer")
    fun getUserAccount(): Single<WSAccountInfo>

    @PUT("account/customer")
    fun putUserAccount(@Body body: WSUpdateAccountRequest): Single<WSAccountInfo>

    /**
     * Uses the same PUT account/customer as putUserAccount and updateBasicInfo; the three differ
     * only in the body type sent, and each reply is parsed as WSAccountInfo.
     */
    @PUT("account/customer")
    fun updateCountryAndId(@Body body: WSUpdateCountryAndId): Single<WSAccountInfo>

    @PUT("account/customer")
    fun updateBasicInfo(@Body body: WSUpdateBasicInfo): Single<WSAccountInfo>

    @GET("account/referral/stats")
    fun getReferralStats(): Single<WSReferralStats>

    @GET("account/referral/code")
    fun getReferralCode(): Single<WSReferralCode>

    @DELETE("account")
    fun deleteAccount(): Completable

    @GET("account/payment/card")
    fun getAllPaymentCards(): Single<List<WSCreditCard>>

    /**
     * The Long is written into the path, so cardId 42 requests account/payment/card/42.
     */
    @GET("account/payment/card/{cardId}")
    fun getCardById(@Path("cardId") cardId: Long): Single<WSCreditCard>


    @DELETE("account/payment/card/{cardId}")
    fun deletePaymentCard(@Path("cardId") cardId: Long): Completable

    @POST("account/payment/card/legacyDefault")
    fun setDefaultCard(@Body cardRequest: WSDefaultCardRequest): Completable

    @GET("account/card/did")
    fun getCMICards(): Single<List<WSCmiCard>>

    /**
     * Retrofit URL-encodes the path value, so a cardNumber containing a slash or space cannot
     * change the route.
     */
    @POST("account/card/did/{cardNumber}")
    fun setCMICard(@Path("cardNumber") cardNumber : String, @Body cmiCard: WSSetCmiCard): Single<WSCmiCard>

    @DELETE("account/card/did/{cardNumber}")
    fun deleteCMICard(@Path("cardNumber") cardNumber : String): Completable

    /**
     * The right is sent as a query parameter, so rightId "R1" requests
     * account/vehicle/withRight?rightId=R1.
     */
    @GET("account/vehicle/withRight")
    fun getVehiclesAndRights(@Query("rightId") rightId: String): Single<List<WSVehicleAndRight>>

    @POST("account/loginUpdated")
    fun loginUpdated(): Completable


    /**
     * Every argument becomes a query parameter. The last four have Kotlin defaults, so callers can
     * pass only the three URLs and the device values. The defaults are still sent, for example
     * browserColorDepth=32 and windowType=MAINW, and the accept default goes out URL-encoded with
     * its "Accept: " prefix. browserTimeZone takes a value in minutes.
     */
    @GET("account/payment/psrConfiguration")
    fun getPsrConfiguration(
            @Query("successUrl") successUrl: String,
            @Query("errorUrl") errorUrl: String,
            @Query("cancelUrl") cancelUrl: String,
            @Query("browserTimeZone") browserTimeZoneInMinutes: Int,
            @Query("browserScreenWidth") browserScreenWidth: Int,
            @Query("browserScreenHeight") browserScreenHeight: Int,
            @Query("browserUserAgent") browserUserAgent: String,
            @Query("browserLanguage") browserLanguage: String,
            @Query("browserJavaEnabled") browserJavaEnabled: Boolean = true,
            @Query("browserColorDepth") browserColorDepth: Int = 32,
            @Query("browserAcceptHeader") acceptHeader: String = "Accept: */*",
            @Query("windowType") windowType: String = "MAINW"
    ): Single<List<WSPsrConfigurations>>

    @GET("account/gdpr")
    fun getOptinsUser(): Single<WSApiGDPRAgreement>

    /**
     * Reads and updates share account/gdpr, and both return WSApiGDPRAgreement, so the caller gets
     * the resulting state back.
     */
    @PUT("account/gdpr")
    fun setOptinUser(@Body body: WSUpdateGDPRUser): Single<WSApiGDPRAgreement>

    @GET("account/legacySigningToken")
    fun getLegacySigningToken(): Single<WSLegacyToken>
}
