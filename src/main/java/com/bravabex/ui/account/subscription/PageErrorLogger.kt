package com.bravabex.ui.account.subscription

import yk.f_2

/**
 * Stateless error handler for page loads, reused through the shared instance.
 */
internal class PageErrorLogger : f_2<Throwable> {
	override fun accept(t: Throwable) {
		vp.a_2.c(t)
	}

	companion object {
		val instance = PageErrorLogger()
	}
}
