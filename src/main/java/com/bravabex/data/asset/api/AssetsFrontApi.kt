package com.bravabex.data.asset.api

import fp.f_2
import fp.i_2
import fp.s_2
import io.reactivex.rxjava3.core.Single

interface AssetsFrontApi {

    /**
     * The assetId path segment is filled from the annotated parameter.
     */
    @f_2("asset/{assetId}")
    fun getAssetDetails(
        @s_2(value = "assetId") assetId: Long,
        @i_2("Accept-Language") lang: String
    ): Single<WSAssetAndDetails>
}
