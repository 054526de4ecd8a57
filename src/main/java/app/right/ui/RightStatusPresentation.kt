/*
 * Maps a right's status and optional expiration to the resources a status display uses: long and
 * short labels, an icon, a colour, an action label and a formatted expiry date. Every value is
 * computed once in the constructor. Each when covers all seven statuses without an else, so adding
 * a status breaks compilation until every mapping handles it.
 */
package app.right.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.live.R
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import ui.format.DateFormatters

class RightStatusPresentation(status: RightStatus, expiration: Instant?) {
	@StringRes val statusText : Int = when(status) {
		RightStatus.VALIDATED -> R.string.right_file_status_validated
		RightStatus.IN_REVIEW -> R.string.vehicle_right_in_review
		RightStatus.AWAITING_USER_INFO -> R.string.vehicle_right_awaiting_user_input
		RightStatus.DRAFT -> R.string.vehicle_right_draft
		RightStatus.EXPIRED -> R.string.right_file_status_expired
		RightStatus.REJECTED -> R.string.vehicle_right_rejected
		RightStatus.NO_FILE -> R.string.vehicle_right_no_file
	}

	@StringRes val statusShortText: Int = when(status) {
		RightStatus.VALIDATED -> R.string.right_file_status_validated_short
		RightStatus.IN_REVIEW -> R.string.right_file_status_inreview_short
		RightStatus.AWAITING_USER_INFO -> R.string.right_file_status_awaitinguserinfo_short
		RightStatus.DRAFT -> R.string.right_file_status_draft_short
		RightStatus.EXPIRED -> R.string.right_file_status_expired_short
		RightStatus.REJECTED -> R.string.right_file_status_rejected
		RightStatus.NO_FILE -> R.string.vehicle_right_no_file_short
	}

	/**
	 * Always holds exactly one element: the expiration as a day-month-year date in the device's
	 * default zone, or an empty string when there is no expiration.
	 */
	val dateArgs = arrayOf(expiration?.atZone(ZoneId.systemDefault())?.format(DateFormatters.DAY_MONTH_YEAR) ?: "")

	/**
	 * Expired, rejected and no-file all share the cross icon, so the icon alone does not tell
	 * these three apart.
	 */
	@DrawableRes val iconRes: Int = when(status) {
		RightStatus.VALIDATED -> R.drawable.ic_round_check
		RightStatus.IN_REVIEW -> R.drawable.ic_round_time
		RightStatus.AWAITING_USER_INFO -> R.drawable.ic_error_red
		RightStatus.DRAFT -> R.drawable.ic_round_draft
		RightStatus.EXPIRED -> R.drawable.ic_round_cross
		RightStatus.REJECTED -> R.drawable.ic_round_cross
		RightStatus.NO_FILE -> R.drawable.ic_round_cross
	}

	/**
	 * No-file uses the warning colour like in-review, while expired and rejected use the error
	 * colour.
	 */
	@ColorRes val colorRes: Int = when(status) {
		RightStatus.VALIDATED -> R.color.semantic_state_valid
		RightStatus.IN_REVIEW -> R.color.semantic_state_warning
		RightStatus.AWAITING_USER_INFO -> R.color.semantic_state_warning
		RightStatus.DRAFT -> R.color.semantic_state_disabled
		RightStatus.EXPIRED -> R.color.semantic_state_error
		RightStatus.REJECTED -> R.color.semantic_state_error
		RightStatus.NO_FILE -> R.color.semantic_state_warning
	}

	@StringRes val actionText: Int = when(status) {
		RightStatus.VALIDATED -> R.string.vehicle_right_view_action
		RightStatus.IN_REVIEW -> R.string.vehicle_right_in_review_action
		RightStatus.AWAITING_USER_INFO -> R.string.vehicle_right_awaiting_user_input_action
		RightStatus.DRAFT -> R.string.vehicle_right_draft_action
		RightStatus.EXPIRED -> R.string.vehicle_right_expired_action
		RightStatus.REJECTED -> R.string.vehicle_right_rejected_action
		RightStatus.NO_FILE -> R.string.vehicle_right_no_file_action
	}


}
