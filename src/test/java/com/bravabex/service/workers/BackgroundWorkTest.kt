/*
 * Checks the background work run through the app's WorkManager: the incoming-orders sync with the
 * MAS certificates it pulls, the full session sync and its retry, and the on-street reminder
 * notification. Unique work is found by name and single requests by id. Each test waits for a
 * WorkInfo state, or for a notification, before reading the backend's request log or the
 * notification shadow. openApp() signs in and starts the launcher before the work is observed.
 */
package com.bravabex.service.workers

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.data.localnotification.LocalNotificationRepository
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.commons.Location
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.OrderAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant

/** Job 40: the sync workers and the on-street reminder run through the WorkManager that the app starts. */
class BackgroundWorkTest : AppTest() {

    /**
     * A getter, so each use asks WorkManager for the app's instance again.
     */
    private val work get() = WorkManager.getInstance(app)

    private fun unique(name: String) = work.getWorkInfosForUniqueWork(name).get()

    private fun openApp() {
        signedIn()
        nextStarted(launch(LauncherActivity::class.java))
    }

    @Test
    fun startOfTheAppSyncsTheIncomingOrdersAndTheMasCertificatesOfTheirGates() {
        openApp()
        waitUntil { unique("INCOMING_ORDERS_REFRESH").singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        assertTrue(backend.requestLog().any { it.startsWith("GET order/incoming") })
        // The seeded incoming order is at Bellecour, whose gates open by MAS.
        assertTrue(backend.requestLog().any { it.startsWith("GET MAS/order/") })
    }

    @Test
    fun sessionSyncFetchesTheActiveSessions() {
        openApp()
        val request = FullSessionSynchroWorker.createWorkRequest()
        work.enqueue(request)
        waitUntil { work.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }
        assertTrue(backend.requestLog().any { it.startsWith("GET session/active") })
    }

    @Test
    fun failedSessionSyncIsRetried() {
        val request = FullSessionSynchroWorker.createWorkRequest()
        work.enqueue(request)
        val info = { work.getWorkInfoById(request.id).get()!! }
        // Waits until at least one attempt has run and the worker is no longer running.
        waitUntil { info().runAttemptCount > 0 && info().state != WorkInfo.State.RUNNING }
        // ENQUEUED rather than FAILED means the failed run was scheduled again; this test never
        // signs in.
        assertEquals(WorkInfo.State.ENQUEUED, info().state)
    }

    @Test
    fun onStreetReminderIsPostedAndOpensItsLink() {
        // An on-street asset 2001 with a location and no further order fields, built directly
        // rather than fetched.
        val asset = OrderAsset(AssetSummary(2001, "Paris 8e", "Ville de Paris", "PARIS", emptyList(), emptyList(),
            Location("Paris 8e", 2.31, 48.87), null, AssetType.ON_STREET), null, null, null, null)
        // Schedules the reminder for now with session id 42, which the notification's link then
        // carries.
        LocalNotificationRepository(app, work).scheduleOnStreetReminderNotification(asset, Instant.now(), 42)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil { notifications.allNotifications.isNotEmpty() }
        val reminder = notifications.allNotifications.single()
        assertEquals("onstreet-reminders", reminder.channelId)
        // savedIntent is the intent the notification's PendingIntent would start on a tap.
        val tap = shadowOf(reminder.contentIntent).savedIntent
        assertEquals("bravabex://sessions/42", tap.dataString)
    }
}
