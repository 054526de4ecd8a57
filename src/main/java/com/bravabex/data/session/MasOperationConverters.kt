/*
 * Converts operation types and originators to and from their enum names for storage. Originator
 * parsing reports a failed lookup to Crashlytics and returns null, while operation parsing lets
 * valueOf's exception reach the caller.
 */
package com.bravabex.data.session

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator

import app.util.normalize

class MasOperationConverters {

    fun operationToString(masOperation: DBMasOperationType): String {
        return masOperation.name
    }

    fun stringToOperation(masOperation: String): DBMasOperationType {
        return DBMasOperationType.valueOf(masOperation)
    }

    fun stringToOriginator(origin: String?): OpenMasGateSpecOriginator? {
        return try {
            // A null from normalize skips the lookup and yields null.
            origin.normalize()?.let { OpenMasGateSpecOriginator.valueOf(it) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    fun originatorToString(origin: OpenMasGateSpecOriginator?): String? {
        return origin?.name
    }
}
