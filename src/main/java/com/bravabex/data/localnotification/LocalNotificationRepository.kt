/*
 * Schedules and cancels a delayed reminder notification for an on-street session by handing a
 * one-time request to WorkManager. Scheduling makes sure the high-importance channel exists,
 * builds the text from the asset name, and enqueues ScheduleTextualNotificationWorker with a deep
 * link to the session. The unique work name depends only on the session id, so rescheduling
 * replaces the pending reminder and cancelling needs just that id.
 */
package com.bravabex.data.localnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.bravabex.domain.order.OrderAsset
import com.bravabex.live.R
import org.threeten.bp.Instant

class LocalNotificationRepository(
    private val context: Context,
    private val workManager: WorkManager
) {
    companion object {
        private val onStreetNotificationChannelId = "onstreet-reminders"
        private val onStreetNotificationChannelName = "On-Street reminders"
    }

    private fun checkOnStreetChannel() {
        val notifManager = NotificationManagerCompat.from(context)
        // Returns early when the channel already exists, so repeated scheduling creates it once.
        if (notifManager.getNotificationChannel(onStreetNotificationChannelId) != null) return

        val channel = NotificationChannel(
            onStreetNotificationChannelId,
            onStreetNotificationChannelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        notifManager.createNotificationChannel(channel)
    }

    fun scheduleOnStreetReminderNotification(orderAsset: OrderAsset, whenToShoot: Instant, sessionId: Long) {
        // Notification channels exist only from API 26, so the check runs only there.
        if (Build.VERSION.SDK_INT >= 26) {
            checkOnStreetChannel()
        }

        val message = context.getString(R.string.onstreet_notification_reminder_body, orderAsset.summary.assetName)

        // schedule the notification through WorkManager
        workManager.enqueueUniqueWork(
            workId(sessionId),
            ExistingWorkPolicy.REPLACE,
            (ScheduleTextualNotificationWorker.makeWorkRequest(
                message,
                onStreetNotificationChannelId,
                "bravabex://sessions/$sessionId",
                whenToShoot
            ))
        )
    }

    /**
     * For session 42 this gives ONSTREET_REMINDER_42, shared by schedule and cancel.
     */
    private fun workId(sessionId: Long) = "ONSTREET_REMINDER_$sessionId"

    fun unscheduleOnStreetReminder(sessionId: Long) {
        workManager.cancelUniqueWork(workId(sessionId))
    }
}
