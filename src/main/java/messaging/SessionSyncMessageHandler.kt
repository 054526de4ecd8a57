/*
 * Handles push messages: a "session_update" event schedules a full session sync through
 * WorkManager, and any other or missing event type is only logged.
 */
package messaging

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.bravabex.service.workers.FullSessionSynchroWorker
import logging.Logger

class SessionSyncMessageHandler(private val workManager: WorkManager) {
    
    private fun refreshSessions() {
        // REPLACE under the fixed name "RefreshSessions" cancels any pending or running sync
        // before enqueuing the new one, so a burst of messages leaves one sync queued.
        workManager.beginUniqueWork(
            "RefreshSessions",
            ExistingWorkPolicy.REPLACE,
            FullSessionSynchroWorker.createWorkRequest()
        ).enqueue()
    }
    
    fun handleMessage(remoteMessage: RemoteMessage) {
        // A message with no "bravabex_event_type" key yields null here and falls to the logging
        // branch.
        val eventType = remoteMessage.data["bravabex_event_type"]
        if (eventType == "session_update") {
            refreshSessions()
        } else {
            Logger.e("Event type was '$eventType'. No action mapped for this.")
        }
    }
}
