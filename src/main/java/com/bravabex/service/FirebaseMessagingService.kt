/*
 * Receives Firebase push messages: loyalty messages go through the Leanplum parent handling, any
 * other message is only logged, and every message is then passed to the session sync handler.
 */
package com.bravabex.service

import initialization.AppInitializer
import app.messaging.isLoyaltyMessage
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumPushFirebaseMessagingService
import logging.Logger
import messaging.SessionSyncMessageHandler
import javax.inject.Inject

class FirebaseMessagingService: LeanplumPushFirebaseMessagingService()  {

    @Inject
    lateinit var pushActionHandler: SessionSyncMessageHandler

    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (remoteMessage.isLoyaltyMessage()) {
            super.onMessageReceived(remoteMessage)
        } else {
            handleNonLeanplumMessage(remoteMessage)
        }
        // Reached on both branches, so the lateinit handler must already be assigned here, or
        // Kotlin throws UninitializedPropertyAccessException.
        pushActionHandler.handleMessage(remoteMessage)
    }

    private fun handleNonLeanplumMessage(message: RemoteMessage) {
       Logger.log("A message was received from a provider that is not LeanPlum")
    }
}
