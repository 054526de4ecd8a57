@file:JvmName("RightRepositoryKt")

package com.bravabex.data.right

import com.bravabex.data.commons.api.WSPage
import com.bravabex.data.quote.api.WSAssetSummary
import com.bravabex.data.quote.toDomain
import com.bravabex.data.right.api.WSAssetCluster
import com.bravabex.data.right.api.WSAttachmentSummary
import com.bravabex.data.right.api.WSRequiredAttachment
import com.bravabex.data.right.api.WSRightFile
import com.bravabex.data.right.api.WSRightRulesSummary
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.right.FileAttachment
import com.bravabex.domain.right.FileAttachmentStatus
import com.bravabex.domain.right.RequestedFileAttachment
import com.bravabex.domain.right.RightConditions
import com.bravabex.domain.right.RightConditionsSummary
import com.bravabex.domain.right.RightFile
import com.bravabex.domain.right.RightFileAssetApplication
import com.bravabex.domain.right.RightType
import com.bravabex.ui.account.right.RightFileId
import paging.Page

/**
 * A missing description becomes an empty string, while the explicative URL stays nullable.
 */
internal fun WSRightRulesSummary.toDomain() = RightConditionsSummary(description.orEmpty(), explicativeUrl)

internal fun WSRightFile.toDomain(): RightFile {
    val fileId = RightFileId(fileId)
    // A cluster takes priority. A right on a cluster uses the cluster's name and all its assets.
    // Otherwise the single asset is wrapped as a one-element application named after that asset.
    val asset =
        rightInformation.assetCluster?.toApplication()
            ?: rightInformation.asset.toApplication()

    return RightFile(
        fileId = fileId,
        rightId = rightInformation.rightId,
        attachments = attachments.map { it.toDomain() },
        conditions = RightConditions(
            description = rightInformation.conditions.description,
            conditionsUrl = rightInformation.conditions.explicativeUrl,
            requestedAttachments = rightInformation.requiredAttachments.map { it.toDomain() },
            attachmentExceptionsUrl = rightInformation.rulesException?.url,
            attachmentExceptionsTitle = rightInformation.rulesException?.title
        ),
        plateNumber = rightInformation.plateNumber,
        status = status.toDomainRightStatus(),
        expiration = expiration,
        rightType = rightInformation.rightType.toDomainRightType(),
        name = rightInformation.name,
        renewableSince = renewalAllowedSince,
        appliedTo = asset
    )
}

/**
 * The paging numbers are copied exactly as the server sends them, with no shift between zero-based
 * and one-based indexing. Each item goes through the right-file mapper.
 */
internal fun WSPage<WSRightFile>.toDomain(): Page<RightFile> = Page(
    items = content.map { it.toDomain() },
    page = number,
    totalPages = totalPages,
    totalElements = totalElements
)

private fun WSAssetCluster.toApplication() = RightFileAssetApplication(
    name = name,
    assets = assets.map(WSAssetSummary::toDomain)
)

/**
 * Reuses the quote package's asset mapping, then wraps the domain asset in its own application.
 */
private fun WSAssetSummary.toApplication() = toDomain().toApplication()

private fun AssetSummary.toApplication() = RightFileAssetApplication(
    name = assetName,
    assets = listOf(this)
)

private fun WSRequiredAttachment.toDomain() = RequestedFileAttachment(
    name = displayName,
    description = description
)

private fun WSAttachmentSummary.toDomain() = FileAttachment(
    id = id,
    name = name,
    status = status.toDomainAttachmentStatus()
)

/**
 * Matching is exact and case-sensitive. Any unknown value, such as "draft" in lowercase, is
 * treated as SUBMITTED.
 */
private fun String.toDomainAttachmentStatus(): FileAttachmentStatus =
    when (this) {
        "SUBMITTED" -> FileAttachmentStatus.SUBMITTED
        "DRAFT" -> FileAttachmentStatus.DRAFT
        "REJECTED" -> FileAttachmentStatus.REJECTED
        "VALIDATED" -> FileAttachmentStatus.VALIDATED
        else -> FileAttachmentStatus.SUBMITTED
    }

/**
 * Two server values, "SUBMITTED" and "SUBMITTED_WITH_UPDATE", both map to IN_REVIEW, and
 * "AWAITING_USER_RESPONSE" maps to AWAITING_USER_INFO. Any unknown string falls back to EXPIRED.
 */
fun String.toDomainRightStatus(): RightStatus =
    when (this) {
        "AWAITING_USER_RESPONSE" -> RightStatus.AWAITING_USER_INFO
        "DRAFT" -> RightStatus.DRAFT
        "SUBMITTED" -> RightStatus.IN_REVIEW
        "EXPIRED" -> RightStatus.EXPIRED
        "REJECTED" -> RightStatus.REJECTED
        "SUBMITTED_WITH_UPDATE" -> RightStatus.IN_REVIEW
        "VALIDATED" -> RightStatus.VALIDATED
        else -> RightStatus.EXPIRED
    }

/**
 * Each known string maps to the enum constant of the same name. Anything else, including different
 * casing, becomes OTHER.
 */
fun String.toDomainRightType(): RightType =
    when (this) {
        "PARTNER_PRO" -> RightType.PARTNER_PRO
        "OWNER_LESS_1_WEEK" -> RightType.OWNER_LESS_1_WEEK
        "ARTISAN" -> RightType.ARTISAN
        "PRO" -> RightType.PRO
        "OTHER" -> RightType.OTHER
        "OWNER" -> RightType.OWNER
        "MERCHANT" -> RightType.MERCHANT
        "RESIDENT" -> RightType.RESIDENT
        "PARTNER_OWNER" -> RightType.PARTNER_OWNER
        "PARTNER_OWNER_LESS_1_WEEK" -> RightType.PARTNER_OWNER_LESS_1_WEEK
        "DISABLED_PERSON" -> RightType.DISABLED_PERSON
        "HEALTH_PRO" -> RightType.HEALTH_PRO
        "LOCAL_PRO" -> RightType.LOCAL_PRO
        "SEASONAL" -> RightType.SEASONAL
        else -> RightType.OTHER
    }
