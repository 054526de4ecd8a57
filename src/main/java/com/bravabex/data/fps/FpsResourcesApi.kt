package com.bravabex.data.fps

import fp.f_2
import io.reactivex.rxjava3.core.Single

interface FpsResourcesApi {
    /**
     * The relative path is resolved against the base URL of whatever client builds this interface.
     */
    @f_2("payFinesCitiesURL")
    fun getPayFineUrl(): Single<List<WSFineCities>>
}
