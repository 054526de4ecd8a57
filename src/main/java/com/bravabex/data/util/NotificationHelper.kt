/*
 * Reads through NotificationManagerCompat whether this app may post notifications, and starts the
 * system settings page for this app's notifications.
 */
package com.bravabex.data.util

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Tells whether the user lets the app post notifications, and opens the system screen where
 * they can be turned on.
 */
class NotificationHelper(private val context: Context) {

    fun areNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Starts the activity from the context passed in, not the one the class holds;
     * EXTRA_APP_PACKAGE picks which app's settings page opens.
     */
    fun gotoNotificationCenter(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
