/*
 * Maps each emitted list of hands-free configurations to a boolean, so every change re-emits; an
 * empty list gives false.
 */
package com.bravabex.services.handsfree.activation

import com.bravabex.data.handsfree.HandsFreeRepository
import io.reactivex.rxjava3.core.Observable

/** Whether hands-free is on: the account has at least one hands-free configuration. */
class HandsFreeStatusRepository(private val handsFreeRepository: HandsFreeRepository) {
    fun getStatus(): Observable<Boolean> = handsFreeRepository.observeHandsFreeActivation().map { it.isNotEmpty() }
}
