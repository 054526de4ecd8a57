/*
 * Maps right-file and attachment statuses to string resource ids, using 0 where no text applies.
 * The mappings live in private extension properties, and the public object and top-level function
 * only forward to them.
 */
package app.right.ui

import androidx.annotation.StringRes
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.domain.right.FileAttachmentStatus
import com.bravabex.live.R

/**
 * Only draft gets the submit wording; in-review and awaiting-user-info get the update wording; the
 * other four statuses get 0.
 */
@get:StringRes
private val RightStatus.submitWording: Int
    get() = when (this) {
        RightStatus.NO_FILE -> 0
        RightStatus.DRAFT -> R.string.right_file_submit
        RightStatus.IN_REVIEW -> R.string.right_file_update
        RightStatus.AWAITING_USER_INFO -> R.string.right_file_update
        RightStatus.VALIDATED -> 0
        RightStatus.REJECTED -> 0
        RightStatus.EXPIRED -> 0
    }

@get:StringRes
private val FileAttachmentStatus.label: Int
    get() = when (this) {
        FileAttachmentStatus.DRAFT -> 0
        FileAttachmentStatus.SUBMITTED -> R.string.attachment_submitted
        FileAttachmentStatus.VALIDATED -> R.string.right_attachment_status_validated
        FileAttachmentStatus.REJECTED -> R.string.right_file_attachment_rejected
    }

object RightStatusTextMapper {
    /** The submit button's wording for a file in this status; 0 hides the action. */
    @StringRes
    fun rightStatusLabel(status: RightStatus): Int = status.submitWording
}

/** The status label of one attachment; 0 for a draft. */
@StringRes
fun attachmentLabel(status: FileAttachmentStatus): Int = status.label
