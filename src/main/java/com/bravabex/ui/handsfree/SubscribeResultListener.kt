package com.bravabex.ui.handsfree

import androidx.activity.result.ActivityResultCallback

/**
 * The subscribe result is ignored, so the screen does not reload after a subscription.
 */
object SubscribeResultListener : ActivityResultCallback<Boolean> {
    override fun onActivityResult(success: Boolean) {
        // The subscription result is not used here
    }

}
