/*
 * Posts one text notification from WorkManager, optionally after a delay. makeWorkRequest packs
 * the text, channel id, notification id and optional deep link into the request's input data, and
 * doWork later reads those same keys back. It then posts an auto-cancelling notification whose tap
 * opens the deep link or the launcher activity.
 */
package com.bravabex.data.localnotification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.withFlag
import com.bravabex.activity.LauncherActivity
import com.bravabex.live.R
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

class ScheduleTextualNotificationWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    companion object {
        private const val ARG_NOTIFICATION_ID = "ARG_NOTIFICATION_ID"
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_TEXTUAL_CONTENT = "ARG_TEXTUAL_CONTENT"
        private const val ARG_NOTIFICATION_DEEPLINK = "ARG_NOTIFICATION_DEEPLINK"

        /**
         * The notification id defaults to the text's hash, so two requests with identical text
         * post under the same id and the later notification replaces the earlier.
         */
        fun makeWorkRequest(
            textualContent: String,
            channelId: String,
            deeplink: String? = null,
            whenToShoot : Instant = Instant.now(),
            notificationId: Int = textualContent.hashCode()
        ) = OneTimeWorkRequestBuilder<ScheduleTextualNotificationWorker>()
            .setConstraints(Constraints.NONE)
            .setInputData(
                Data.Builder()
                    .putString(ARG_NOTIFICATION_DEEPLINK, deeplink)
                    .putString(ARG_CHANNEL_ID, channelId)
                    .putInt(ARG_NOTIFICATION_ID, notificationId)
                    .putString(ARG_TEXTUAL_CONTENT, textualContent)
                    .build()
            ).apply {
                // The delay is measured from when the request is built; a target 90 seconds ahead
                // gives a 90000 ms delay. A past target gives a negative duration, so no delay is
                // set and the work may run at once.
                val duration = Duration.between(Instant.now(), whenToShoot)
                if (!duration.isNegative) {
                    setInitialDelay(duration.toMillis(), TimeUnit.MILLISECONDS)
                }
            }
            .addTag("Schedule a local notification")
            .build()
    }

    override fun doWork(): Result {
        val notificationId = workerParams.inputData.getInt(ARG_NOTIFICATION_ID, 0)
        // makeWorkRequest always stores channel and text as non-null strings, so these assertions
        // hold for requests it builds.
        val channelId = workerParams.inputData.getString(ARG_CHANNEL_ID)!!
        val textualContent = workerParams.inputData.getString(ARG_TEXTUAL_CONTENT)!!
        val deeplink = workerParams.inputData.getString(ARG_NOTIFICATION_DEEPLINK)

        // The notification id also serves as the PendingIntent request code, so notifications with
        // different ids keep distinct pending intents.
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentText(textualContent)
            .setContentIntent(
                PendingIntent.getActivity(
                    appContext,
                    notificationId,
                    if (deeplink != null) {
                        // With a deep link, the tap goes to whatever activity handles that URI for
                        // ACTION_VIEW.
                        Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                    } else {
                        Intent(appContext, LauncherActivity::class.java)
                    },
                    withFlag(PendingIntent.FLAG_ONE_SHOT)
                )
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(textualContent))
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .build()

        NotificationManagerCompat.from(appContext).notify(notificationId, notification)

        return Result.success()
    }
}
