/*
 * Exception with a fixed message reporting that no challenge was obtained at this step.
 */
package com.bravabex.domain.order.payment

class HandsFreeAlreadyOperatedException : Exception("Did not expect to NOT obtain a challenge at this step")
