/*
 * Flags a push message as a loyalty message when its data has an lp_version key.
 */
package app.messaging

import com.google.firebase.messaging.RemoteMessage

fun RemoteMessage.isLoyaltyMessage() = hasLoyaltyVersion()

private fun RemoteMessage.hasLoyaltyVersion() = data?.containsKey("lp_version") ?: false
