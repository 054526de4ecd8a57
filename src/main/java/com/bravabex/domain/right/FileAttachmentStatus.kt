/*
 * Review states of an attachment; FileAttachment parcels them by constant name.
 */
package com.bravabex.domain.right

enum class FileAttachmentStatus {
    DRAFT,
    SUBMITTED,
    VALIDATED,
    REJECTED,
}
