package app.right.ui

import android.content.Context
import com.bravabex.domain.right.FileAttachment
import com.bravabex.domain.right.FileAttachmentStatus.DRAFT
import com.bravabex.domain.right.FileAttachmentStatus.REJECTED
import com.bravabex.domain.right.FileAttachmentStatus.SUBMITTED
import com.bravabex.domain.right.FileAttachmentStatus.VALIDATED
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import com.bravabex.ui.view.NeoDialogBuilder

/**
 * Single file attachment entry.
 * The status determines which layout and icon are used, and deletion is
 * no longer available once the attachment is [VALIDATED].
 */
class FileAttachmentItem(
	private val attachment: FileAttachment,
	private val onDelete: (FileAttachment) -> Unit
) : DiffItem {
	/**
	 * Drafts use the "unjoined" layout; every other status shares the regular attachment layout.
	 */
	override val dropDownLayoutRes: Int =
		when (attachment.status) {
			DRAFT -> R.layout.view_file_attachment_unjoined
			else -> R.layout.view_file_attachment
		}
	// Data binding variable id the item is bound to
	override val dropDownBRId: Int = 11
	val getName: String = attachment.name
	val getIconRes: Int =
		when (attachment.status) {
			// Drafts get no icon; zero stands for no drawable resource.
			DRAFT -> 0
			SUBMITTED -> R.drawable.ic_attachment_uploaded
			VALIDATED -> R.drawable.img_round_confirm_check
			REJECTED -> R.drawable.ic_attachment_rejected
		}
	val getStatusLabel: Int =
		attachmentLabel(attachment.status)
	/**
	 * Validated attachments cannot be deleted; drafts, submitted and rejected ones can.
	 */
	val isDeletable: Boolean =
		attachment.status != VALIDATED

	fun showDeleteConfirmation(context: Context) {
		NeoDialogBuilder(context)
			.addMessage(
				context.getString(R.string.file_attachment_delete_warning, attachment.name)
			).setIcon(R.drawable.img_warning)
			.addSecondaryButton(R.string.dialog_cancel)
			.addDeleteButton(R.string.generic_delete) {
				// Runs only after the user confirms; cancelling leaves the attachment untouched.
				onDelete(attachment)
			}.show()
	}
}
