/*
 * Logs subscription-change stream errors via Timber; the private constructor leaves only the
 * shared instance.
 */
package com.bravabex.ui.account.subscription

import io.reactivex.rxjava3.functions.Consumer

internal class ListenErrorLogger private constructor() : Consumer<Throwable> {
	override fun accept(t: Throwable) {
		timber.log.Timber.e(t)
	}

	companion object {
		val instance = ListenErrorLogger()
	}
}
