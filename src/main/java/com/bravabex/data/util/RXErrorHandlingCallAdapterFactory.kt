/*
 * Wraps every call adapter produced by RxJava3CallAdapterFactory so that errors from the returned
 * RxJava stream pass through handleSpecific before reaching subscribers. The mapping turns an
 * error of the imported HttpException type with status 401 into AuthenticationException and
 * re-emits every other error unchanged.
 */
package com.bravabex.data.util

import com.bravabex.domain.auth.AuthenticationException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.HttpException
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type

class RXErrorHandlingCallAdapterFactory : CallAdapter.Factory() {
    private val delegate: RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The delegate returns null for return types it cannot adapt; the null is passed back so
        // Retrofit can try the next registered factory.
        return delegate[returnType, annotations, retrofit]?.run { wrap(this) }
    }

    private fun wrap(delegateAdapter: CallAdapter<*, *>): CallAdapter<*, *> {
        // Unchecked cast; the wrapper only forwards calls to the delegate, so its type arguments
        // are never checked at runtime.
        return ErrorWrappingCallAdapter(delegateAdapter as CallAdapter<Any, Any>)
    }

    private class ErrorWrappingCallAdapter<R>(
        private val delegateAdapter: CallAdapter<R, Any>
    ) : CallAdapter<R, Any> {
        override fun responseType(): Type = delegateAdapter.responseType()

        override fun adapt(call: Call<R>): Any {
            // Observable, Completable, Single and Maybe get an error hook that re-emits the mapped
            // error; any other result, such as a Flowable, is returned without error mapping.
            return when (val original = delegateAdapter.adapt(call)) {
                is Observable<*> -> original.onErrorResumeNext { throwable: Throwable ->
                    Observable.error(throwable.handleSpecific())
                }
                is Completable -> original.onErrorResumeNext { throwable: Throwable ->
                    Completable.error(throwable.handleSpecific())
                }
                is Single<*> -> original.onErrorResumeNext { throwable: Throwable ->
                    Single.error(throwable.handleSpecific())
                }
                is Maybe<*> -> original.onErrorResumeNext { throwable: Throwable ->
                    Maybe.error(throwable.handleSpecific())
                }
                else -> original
            }
        }
    }
}

// --------------------------------
// adding special error transform here:
// --------------------------------
private fun Throwable.handleSpecific(): Throwable {
    if (this !is HttpException) {
        return this
    }

    // For example, code 401 yields a new AuthenticationException, while 404 or 500 re-emits the
    // same HttpException.
    return when (this.code()) {
        401 -> AuthenticationException()
        else -> {
            this
        }
    }
}
