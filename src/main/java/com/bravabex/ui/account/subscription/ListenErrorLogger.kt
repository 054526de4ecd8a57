package com.bravabex.ui.account.subscription

import yk.f_2

/**
 * Shared stateless error handler for the change listener; a single instance serves every
 * subscription.
 */
internal class ListenErrorLogger private constructor() : f_2<Throwable> {
	override fun accept(t: Throwable) {
		vp.a_2.c(t)
	}

	companion object {
		val instance = ListenErrorLogger()
	}
}
