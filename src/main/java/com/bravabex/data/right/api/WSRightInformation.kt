/*
 * Gson model of the right details nested in a right file.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName
import com.bravabex.data.quote.api.WSAssetSummary

/**
 * Only the asset cluster and rules exception may be null. Every other field, including the lists
 * of required attachments, is typed as non-null.
 */
data class WSRightInformation(
    @SerializedName("asset")
    val asset: WSAssetSummary,

    @SerializedName("assetCluster")
    val assetCluster: WSAssetCluster?,

    @SerializedName("rulesException")
    val rulesException: WSRulesException?,

    @SerializedName("conditions")
    val conditions: WSConditionsOfEligibility,

    @SerializedName("plateNumber")
    val plateNumber: String,

    @SerializedName("requiredAttachments")
    val requiredAttachments: List<WSRequiredAttachment>,

    @SerializedName("rightType")
    val rightType: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("rightId")
    val rightId: String
)
