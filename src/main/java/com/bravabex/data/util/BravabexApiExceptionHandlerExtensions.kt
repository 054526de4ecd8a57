package com.bravabex.data.util

import com.google.gson.Gson
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

// --------------------------------
// BRAVABEX API KNOWN ERROR CODE HANDLERS
// --------------------------------

@PublishedApi
internal val __OOPNGO_API_ERRORS_PARSER = Gson()

/**
 * Intercepts HttpException, parses JSON from its body and returns the exception produced by
 * [codeToException].
 *
 * @receiver Single<T> Single monad chain.
 * @param codeToException An Bravabex API error code transform callback.
 * @return Single<T> Single monad chain.
 */
fun <T : Any> Single<T>.mapBravabexApiErrorCode(codeToException: ((code: Int, errorCode: String?, errorInfo: String?, source: Exception) -> Exception)): Single<T> {
    return onErrorResumeNext { e ->
        if (e is HttpException) {
            val code = e.code()

            // A missing or empty body, or malformed JSON, leaves this null, so the callback must
            // accept null errorCode and errorInfo.
            val parsedError: WSBravabexApiErrorBody? = try {
                e.response()?.errorBody()?.charStream()?.run {
                    __OOPNGO_API_ERRORS_PARSER.fromJson(this, WSBravabexApiErrorBody::class.java)
                }
            } catch (e: Exception) {
                // Parse failures are reported through Timber.e and swallowed so the HTTP error still
                // reaches the callback.
                Timber.e(e)
                null
            }

            // The original HttpException is passed as source, so callers can still read the status
            // code and response.
            Single.error(
                codeToException.invoke(
                    code,
                    parsedError?.errorCode,
                    parsedError?.errorInfo,
                    e
                )
            )
        } else {
            // Non-HTTP errors such as network failures pass through unchanged.
            Single.error(e)
        }
    }
}

/**
 * Matches a specific error [code] within an [HttpException] and converts body into error
 * represented by type parameter [U], followed by a call into [exceptionFactory],
 * which should return an application specific exception.
 *
 * If we catch exception of type [HttpException], if its code matches given [code], it will
 * attempt to convert body into [U] and call code within [exceptionFactory], or transparently
 * return the same error, if no mapping can be done.
 *
 * @receiver Single<T> Single monad chain.
 * @param code Specific error HTTP code.
 * @param exceptionFactory Mapping function for converting [U] into application specific exception.
 * @return Single<T> Single monad chain.
 */
inline fun <T : Any, reified U : Any> Single<T>.mapBravabexApiSpecificHttpCodeToException(
    code: Int,
    crossinline exceptionFactory: ((U) -> Exception)
) = onErrorResumeNext { e ->
    if (e is HttpException && e.code() == code) {
        // U is reified, so Gson can parse the body into the caller's concrete type without a Class
        // argument.
        val parsedBody = try {
            e.response()?.errorBody()?.charStream()?.run {
                __OOPNGO_API_ERRORS_PARSER.fromJson(this, U::class.java)
            }
        } catch (e: Exception) {
            // The caught parse exception shadows the outer e, but only inside this catch block.
            Timber.e(e)
            null
        }

        // if parse failed, rethrow same error:
        if (parsedBody != null) {
            Single.error(exceptionFactory.invoke(parsedBody))
        } else {
            // The catch's e is out of scope here, so this rethrows the original HttpException, not
            // the parse failure.
            Single.error(e)
        }
    } else {
        // Other status codes are left for later handlers, which allows chaining one call per code.
        Single.error(e)
    }
}

/**
 * Completable twin of the Single version, with the same null rules for a missing or unreadable
 * body.
 */
fun Completable.mapBravabexApiErrorCode(
    codeToException: ((code: Int, errorCode: String?, errorInfo: String?, source: Exception) -> Exception)
) = onErrorResumeNext { e ->
    if (e is HttpException) {
        val code = e.code()

        val parsedError: WSBravabexApiErrorBody? = try {
            e.response()?.errorBody()?.charStream()?.run {
                __OOPNGO_API_ERRORS_PARSER.fromJson(this, WSBravabexApiErrorBody::class.java)
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        Completable.error(
            codeToException.invoke(
                code,
                parsedError?.errorCode,
                parsedError?.errorInfo,
                e
            )
        )
    } else {
        Completable.error(e)
    }
}

/**
 * Same as [Single.mapBravabexApiSpecificHttpCodeToException] for [Completable] type.
 */
inline fun <reified U : Any> Completable.mapBravabexApiSpecificHttpCodeToException(
    code: Int,
    crossinline exceptionFactory: ((U) -> Exception)
) = onErrorResumeNext { e ->
    if (e is HttpException && e.code() == code) {
        val parsedBody = try {
            e.response()?.errorBody()?.charStream()?.run {
                __OOPNGO_API_ERRORS_PARSER.fromJson(this, U::class.java)
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // if parse failed, rethrow same error:
        if (parsedBody != null) {
            // Only a successfully parsed body reaches the factory, so it never sees null.
            Completable.error(exceptionFactory.invoke(parsedBody))
        } else {
            Completable.error(e)
        }
    } else {
        Completable.error(e)
    }
}
