/*
 * Applies an address or vehicle-list edit to a hands-free configuration through the repository.
 * route sends the edit straight to the id from the request's initial configuration. afterMigration
 * first takes the current list of configurations from the repository and passes it to
 * ConfigMigration. ConfigMigration picks the entry with the matching id, or the first entry if
 * none matches, and then sends the same edit. Both paths end in requestAddressChange or
 * requestVehiclesChange.
 */
package com.bravabex.domain.handsfree.neo

import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest.EditAddress
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest.EditVehicles
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class HandsFreeConfigEditor(
    private val repository: HandsFreeRepository
) {
    fun afterMigration(request: EditHandsFreeConfigRequest): Completable {
        // Only the first emission is used. If the stream completes without emitting, the
        // Completable fails with NoSuchElementException.
        return repository.observeHandsFreeActivation()
            .firstOrError()
            .flatMapCompletable(ConfigMigration(request, this))
    }

    fun route(request: EditHandsFreeConfigRequest): Completable {
        return when (request) {
            is EditAddress -> requestAddressChange(request.initialConfig.id, request.address)
            is EditVehicles -> requestVehiclesChange(request.initialConfig.id, request.vehicles)
        }
    }

    private fun requestAddressChange(cid: String, address: UserPostalAddress): Completable {
        return repository.changeAddress(cid, address)
    }

    private fun requestVehiclesChange(cid: String, vehicles: List<String>): Completable {
        return repository.changeVehicles(cid, vehicles)
    }

    private class ConfigMigration(
        private val request: EditHandsFreeConfigRequest,
        private val editor: HandsFreeConfigEditor
    ) : Function<List<OnDemandConfiguration>, CompletableSource> {
        override fun apply(t: List<OnDemandConfiguration>): CompletableSource {
            return migrate(t)
        }

        /**
         * An empty list makes first() throw NoSuchElementException, which fails the returned
         * chain.
         */
        private fun migrate(configs: List<OnDemandConfiguration>): CompletableSource {
            // Falls back to the first configuration when the requested one is not listed
            val config = configs.find { config -> config.id == request.initialConfig.id } ?: configs.first()
            return when (request) {
                is EditAddress -> editor.requestAddressChange(config.id, request.address)
                is EditVehicles -> editor.requestVehiclesChange(config.id, request.vehicles)
            }
        }
    }
}
