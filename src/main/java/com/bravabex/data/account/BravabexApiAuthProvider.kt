/*
 * Builds a "Bearer <token>" value from an id token fetched by blocking on neoAccessRepository;
 * both public methods return the same result.
 */
package com.bravabex.data.account

import com.bravabex.data.access.NeoAccessRepository

class BravabexApiAuthProvider(private val neoAccessRepository: NeoAccessRepository) {

    fun getCachedAuthorization(): String? = getNeoToken()?.let { "Bearer $it" }

    fun requestNewAuthorization(): String? {
        return getNeoToken()?.let { "Bearer $it" }
    }

    private fun getNeoToken(): String? {
        return neoAccessRepository.getIdToken().blockingGet()
    }
}
