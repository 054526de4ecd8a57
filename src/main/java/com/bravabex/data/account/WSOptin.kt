package com.bravabex.data.account

import hc.c_2

/**
 * Flags are sent as integers; the two partner fields default to 0 when absent from the payload.
 */
data class WSOptin(
    @c_2("Optin_COM_Email") val comEmail: Int,
    @c_2("Optin_COM_Push") val comPush: Int,
    @c_2("Optin_RM_Email") val reminderEmail: Int,
    @c_2("Optin_RM_Push") val reminderPush: Int,
    @c_2("Optin_PART_Email") val partenaireEmail: Int = 0,
    @c_2("Optin_PART_Push") val partenairePush: Int = 0
)
