/*
 * Delivers data messages to the app the way the platform routes them, then checks which ones start
 * the RefreshSessions unique work. deliver() first confirms that the manifest resolves the
 * messaging action to the app's own FirebaseMessagingService. It then builds that service under
 * Robolectric with the message's intent and runs one start command. Only a message whose
 * bravabex_event_type is session_update leads to a refresh, which must succeed and fetch the
 * active sessions.
 */
package com.bravabex.service

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import com.google.firebase.messaging.FirebaseMessagingService as Messaging

/** Job 39: a push message that announces a session update refreshes the sessions in the background. */
class PushMessagesTest : AppTest() {

    /** Delivers [data] as Firebase does: to the service that the manifest names for messaging events. */
    private fun deliver(vararg data: Pair<String, String>) {
        // Limited to the app's package, the query must find exactly one service for the messaging
        // action.
        val service = app.packageManager.queryIntentServices(Intent(Messaging.ACTION_MESSAGING_EVENT).setPackage(app.packageName), 0)
            .single().serviceInfo.name
        assertEquals(FirebaseMessagingService::class.java.name, service)
        val message = RemoteMessage.Builder("app").setData(mapOf(*data)).build()
        // create() then startCommand(0, 1) runs the service's start with flags 0 and start id 1,
        // handing it the intent messageIntent built around the message.
        Robolectric.buildService(FirebaseMessagingService::class.java,
            Messaging.messageIntent(app, FirebaseMessagingService::class.java, message)).create().startCommand(0, 1)
    }

    private fun refreshes() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RefreshSessions").get()

    @Test
    fun sessionUpdateRefreshesTheSessions() {
        signedIn()
        // The launcher is opened and its next started activity consumed before the message is
        // delivered.
        nextStarted(launch(LauncherActivity::class.java))
        deliver("bravabex_event_type" to "session_update")
        waitUntil { refreshes().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        assertTrue(backend.requestLog().any { it.startsWith("GET session/active") })
    }

    @Test
    fun otherMessagesStartNoRefresh() {
        deliver("bravabex_event_type" to "promotion")
        deliver("lp_version" to "1", "lp_message" to "Bonjour")
        // An empty data map is delivered as well.
        deliver()
        // None of the three messages enqueued any RefreshSessions work.
        assertTrue(refreshes().isEmpty())
    }
}
