/*
 * Logs page-loading errors through Timber, using a shared companion instance.
 */
package com.bravabex.ui.account.subscription

import io.reactivex.rxjava3.functions.Consumer

internal class PageErrorLogger : Consumer<Throwable> {
	override fun accept(t: Throwable) {
		timber.log.Timber.e(t)
	}

	companion object {
		val instance = PageErrorLogger()
	}
}
