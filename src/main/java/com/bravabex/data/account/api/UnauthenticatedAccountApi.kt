/*
 * Retrofit endpoint that posts a token type and token for one account id and emits a single access
 * response.
 */
package com.bravabex.data.account.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface UnauthenticatedAccountApi {
    @POST("account/{accountId}/access")
    fun createAccountAccess(
        @Path("accountId") accountId: Long,
        @Body request: WSAccountAccessRequest
    ): Single<WSAccountAccessResponse>
}
