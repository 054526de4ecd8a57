package app.right.ui

import android.content.Context
import com.bravabex.domain.right.FileAttachment

/**
 * Summary of the joined attachments.
 * It groups all [joinedAttachments] by status and exposes a
 * localized, ready-to-display count per status.
 */
class AttachmentGroupSummary(
	private val joinedAttachments: List<FileAttachment>,
	private val onShowAttachments: () -> Unit
) {
	val isEmpty: Boolean = joinedAttachments.isEmpty()
	val countText: String = joinedAttachments.size.toString()

	/**
	 * Statuses appear in first-seen order of the list, and statuses with no attachments are left
	 * out. For example, two submitted and one rejected give "2 <submitted>, 1 <rejected>"; an
	 * empty list gives "".
	 */
	fun buildSummary(context: Context): String =
		joinedAttachments
			.groupBy(keySelector = FileAttachment::status)
			.entries
			.joinToString(
				separator = ", ",
				transform = { (status, value) ->
					val count = value.size
					"$count ${context.getString(attachmentLabel(status))}"
				}
			)

	fun showAttachments() {
		onShowAttachments()
	}
}
