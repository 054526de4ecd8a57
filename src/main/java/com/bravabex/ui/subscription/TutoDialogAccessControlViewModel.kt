/*
 * Picks the tutorial's texts from the access mode once, at construction: MAS gets the Bluetooth
 * texts and every other mode gets the plate-reading ones. The close button only forwards to the
 * listener.
 */
package com.bravabex.ui.subscription

import app.ui.base.BaseViewModel
import com.bravabex.domain.asset.AccessControl
import com.bravabex.live.R

/**
 * Texts of the tutorial shown after a purchase for a car park whose gates open by plate reading
 * (hands on wheel) or from the app over Bluetooth (MAS); the animation plays for plate reading.
 */
class TutoDialogAccessControlViewModel(mode: AccessControl) : BaseViewModel() {

    interface Listener {
        fun onClose()
    }

    var listener: Listener? = null

    val title = R.string.carpark_access_parking
    val subtitle = if (mode == AccessControl.MAS) R.string.access_bluetooth else R.string.access_bravabex
    val message = if (mode == AccessControl.MAS) R.string.a23_help_access_text else R.string.activity_hands_free_access_info
    /**
     * Only HANDS_ON_WHEEL shows the animation. A mode that is neither MAS nor HANDS_ON_WHEEL gets
     * the plate-reading texts with no animation.
     */
    val isAnimationVisible = mode == AccessControl.HANDS_ON_WHEEL

    fun onClick() {
        listener?.onClose()
    }
}
