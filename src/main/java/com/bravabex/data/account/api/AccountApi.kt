package com.bravabex.data.account.api

import gk.a_2
import gk.r_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for the signed-in account, relative to the client's base URL. Names r_2 and
 * a_2 are used as they stand for value and no-value results.
 */
interface AccountApi {

    @GET("account/customer")
    fun getUserAccount(): r_2<WSAccountInfo>

    @PUT("account/customer")
    fun putUserAccount(@Body body: WSUpdateAccountRequest): r_2<WSAccountInfo>

    /**
     * Same PUT as putUserAccount; only the body type differs, so the server receives whichever
     * fields that type serializes.
     */
    @PUT("account/customer")
    fun updateCountryAndId(@Body body: WSUpdateCountryAndId): r_2<WSAccountInfo>

    /**
     * Third body shape for the same PUT account/customer endpoint.
     */
    @PUT("account/customer")
    fun updateBasicInfo(@Body body: WSUpdateBasicInfo): r_2<WSAccountInfo>

    @GET("account/referral/stats")
    fun getReferralStats(): r_2<WSReferralStats>

    @GET("account/referral/code")
    fun getReferralCode(): r_2<WSReferralCode>

    @DELETE("account")
    fun deleteAccount(): a_2

    @GET("account/payment/card")
    fun getAllPaymentCards(): r_2<List<WSCreditCard>>

    @GET("account/payment/card/{cardId}")
    fun getCardById(@Path("cardId") cardId: Long): r_2<WSCreditCard>


    @DELETE("account/payment/card/{cardId}")
    fun deletePaymentCard(@Path("cardId") cardId: Long): a_2

    @POST("account/payment/card/legacyDefault")
    fun setDefaultCard(@Body cardRequest: WSDefaultCardRequest): a_2

    @GET("account/card/did")
    fun getCMICards(): r_2<List<WSCmiCard>>

    /**
     * cardNumber is a String path segment, so Retrofit URL-encodes it; leading zeros survive,
     * unlike a numeric id.
     */
    @POST("account/card/did/{cardNumber}")
    fun setCMICard(@Path("cardNumber") cardNumber : String, @Body cmiCard: WSSetCmiCard): r_2<WSCmiCard>

    @DELETE("account/card/did/{cardNumber}")
    fun deleteCMICard(@Path("cardNumber") cardNumber : String): a_2

    /**
     * rightId goes out as the query parameter rightId and is required on every call.
     */
    @GET("account/vehicle/withRight")
    fun getVehiclesAndRights(@Query("rightId") rightId: String): r_2<List<WSVehicleAndRight>>

    @POST("account/loginUpdated")
    fun loginUpdated(): a_2


    /**
     * Defaults fill the browser fields not measured on the device; callers override them by
     * passing named arguments.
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
    ): r_2<List<WSPsrConfigurations>>

    @GET("account/gdpr")
    fun getOptinsUser(): r_2<WSApiGDPRAgreement>

    @PUT("account/gdpr")
    fun setOptinUser(@Body body: WSUpdateGDPRUser): r_2<WSApiGDPRAgreement>

    @GET("account/legacySigningToken")
    fun getLegacySigningToken(): r_2<WSLegacyToken>
}
