/*
 * Rx helpers that send only retrofit2 HttpException failures to a caller-supplied handler and
 * re-emit every other error unchanged; mapRetrofitHttpErrors is built on the Single handler.
 */
package com.bravabex.data.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

// --------------------------------
// ALL HTTP ERRORS HANDLERS
// --------------------------------

/**
 * A handler that enables caller to handle any HTTP error by inspecting its code.
 */
fun <T : Any> Single<T>.handleRetrofitHttpErrors(handle: ((HttpException) -> Single<T>)): Single<T> {
    return onErrorResumeNext { t: Throwable ->
        if (t is HttpException) {
            // The returned Single replaces the failed stream, so the handler may recover with a
            // value or emit a different error.
            handle.invoke(t)
        } else {
            Single.error(t)
        }
    }
}

/**
 * The transform runs with the HttpException as receiver, so it can call code() directly.
 */
fun <T : Any> Single<T>.mapRetrofitHttpErrors(transformToHighLevelError: (HttpException.() -> Exception)): Single<T> {
    return this.handleRetrofitHttpErrors { e: HttpException ->
        Single.error(transformToHighLevelError.invoke(e))
    }
}

fun Completable.handleRetrofitHttpErrors(handle: ((HttpException) -> Completable)): Completable {
    return onErrorResumeNext { t: Throwable ->
        if (t is HttpException) {
            handle.invoke(t)
        } else {
            Completable.error(t)
        }
    }
}
