/*
 * Retrofit endpoint returning the fine-paying city list as an RxJava Single.
 */
package com.bravabex.data.fps

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface FpsResourcesApi {
    @GET("payFinesCitiesURL")
    fun getPayFineUrl(): Single<List<WSFineCities>>
}
