/*
 * Sets RxJava's global handler for errors that no subscriber could receive; each call replaces the
 * handler set before it.
 */
package errors

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** Installs the handler for errors RxJava could not deliver to any subscriber. */
object ErrorHooks {

    @JvmStatic
    fun setErrorHandler(handler: Consumer<in Throwable>) = RxJavaPlugins.setErrorHandler(handler)
}
