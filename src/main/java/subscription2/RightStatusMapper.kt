/*
 * Maps a vehicle right status, which may be null, to the string resource id of its description,
 * with only the public wrapper visible outside the file.
 */
package subscription2

import androidx.annotation.StringRes
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.live.R

@StringRes
private fun RightStatus?.getDescriptionRes(): Int {
    // The when covers every enum value plus null, so adding a RightStatus value stops this
    // compiling until it is mapped.
    return when (this) {
        RightStatus.EXPIRED -> R.string.vehicle_right_expired_desc
        RightStatus.DRAFT -> R.string.vehicle_right_draft_desc
        RightStatus.IN_REVIEW -> R.string.vehicle_right_in_review_desc
        RightStatus.AWAITING_USER_INFO -> R.string.vehicle_right_awaiting_user_input_desc
        // A validated or null status gives 0, which is not a valid resource id, so callers must
        // check for 0 before loading the string.
        null, RightStatus.VALIDATED -> 0
        RightStatus.REJECTED -> R.string.vehicle_right_rejected_desc
        RightStatus.NO_FILE -> R.string.vehicle_right_no_file_desc
    }
}

@StringRes
fun getRightStatusDescriptionRes(status: RightStatus?): Int {
    return status.getDescriptionRes()
}
