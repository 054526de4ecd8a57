package extensions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import logging.Logger

fun <T : Any> Maybe<T>.mapToTrueOrFalse(): Single<Boolean> = map(TrueMapper)
    .defaultIfEmpty(false)

/**
 * The lambda runs only after this Completable completes, and never if it fails.
 */
fun Completable.andThenCompletable(completableSource: () -> Completable): Completable {
    return andThen(Completable.defer(completableSource))
}

fun <T : Any> Completable.andThenSingle(singleSource: () -> Single<T>): Single<T> {
    return andThen(Single.defer(singleSource))
}

/**
 * Converts a nullable object into Maybe:
 * - if the original object is null, the returned Maybe will be empty
 * - otherwise, the returned Maybe will contain the original object
 */
fun <T : Any> T?.toMaybe(): Maybe<T> =
    this?.let { Maybe.just(it) } ?: Maybe.empty()

// On error, waits for the next retrySource emission and subscribes to a fresh singleSource
fun <T : Any> retryOnError(retrySource: Observable<Unit>, singleSource: () -> Single<T>): Single<T> {
    return singleSource().onErrorResumeNext {
        Logger.e(it)

        // If retrySource completes without emitting, the retry fails with an error instead of
        // waiting.
        retrySource.take(1)
            .firstOrError()
            .flatMap {
                retryOnError(retrySource) { singleSource() }
            }
    }
}
