package com.bravabex.data.fps

import fp.f_2
import gk.r_2

interface FpsResourcesApi {
    /**
     * The relative path is resolved against the base URL of whatever client builds this interface.
     */
    @f_2("payFinesCitiesURL")
    fun getPayFineUrl(): r_2<List<WSFineCities>>
}
