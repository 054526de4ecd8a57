package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.bravabex.data.util.NotificationHelper
import com.bravabex.live.R

/**
 * Android Only view that it's visible to the user if the device OS preference has notifications
 * are disabled (user may disable them at any point). Allows to navigate to the Preference Center page
 * using a button.
 */
class AndroidNotificationStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.androidNotificationStateViewStyle) :
    CardView(context, attrs, defStyleAttr) {

    private val notificationHelper = NotificationHelper(context)

    init {
        visibility = GONE // Start hidden until we know the real preference value
        inflate(context, R.layout.view_notification_state, this)
        findViewById<View>(R.id.goto_notification_settings_button).setOnClickListener {
            notificationHelper.gotoNotificationCenter(context)
        }
    }

    private fun updateVisibility() {
        if (isInEditMode) {
            visibility = VISIBLE // Show for easier layout editing
            return
        }
        // Shown only while the OS reports notifications as disabled.
        visibility = if (!notificationHelper.areNotificationEnabled()) {
            VISIBLE
        } else GONE
    }

    /**
     * Checks once attached, because the constructor keeps the card hidden until the preference is
     * known.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateVisibility()
    }

    /**
     * Checks again on focus changes, so the card reacts when the user returns from system settings
     * after toggling notifications.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        updateVisibility()
    }
}
