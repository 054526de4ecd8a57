/*
 * Presents a right's attachment conditions: it maps the requested attachments to
 * RequestedAttachmentItem rows and flags whether an exceptions link exists. It also opens a dialog
 * with the description and an optional more-information button, and sends every link through
 * onShowUrl.
 */
package app.right.ui

import android.content.Context
import com.bravabex.domain.right.RightConditions
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder

class RightConditionsItem(
	private val conditions: RightConditions,
	private val onShowUrl: (String) -> Unit
) {
	val hasAttachments: Boolean = conditions.requestedAttachments.isNotEmpty()
	val items: List<RequestedAttachmentItem> = conditions.requestedAttachments.map(::RequestedAttachmentItem)
	val hasInfoUrl: Boolean = !conditions.attachmentExceptionsUrl.isNullOrBlank()
	val conditionsText: String? = conditions.attachmentExceptionsTitle

	fun onShowUrlClicked() {
		// Precondition: hasInfoUrl is true, otherwise a null URL makes !! throw.
		onShowUrl(conditions.attachmentExceptionsUrl!!)
	}

	fun showMoreInfo(context: Context) {
		NeoDialogBuilder(context)
			.addTitleRes(R.string.right_rules_conditions_moreinfo, true)
			.addMessage(conditions.description)
			.also { builder ->
				if (!conditions.conditionsUrl.isNullOrBlank()) {
					builder.addSecondaryButton(R.string.more_information) {
						onShowUrl(conditions.conditionsUrl)
					}
				}
			}
			.addButtonRes(R.string.common_close_button)
			.show()
	}
}
