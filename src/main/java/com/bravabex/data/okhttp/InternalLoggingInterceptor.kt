/*
 * OkHttp interceptor that logs a Timber wtf-level message for every request, then forwards the
 * request unchanged and returns the downstream response as it is.
 */
package com.bravabex.data.okhttp

import com.bravabex.data.httplogging.HttpLoggingDao
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response

class InternalLoggingInterceptor(httpLoggingDao: HttpLoggingDao) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.wtf("This interceptor should not be part of the chain in release mode !!!")
        return chain.proceed(chain.request())
    }
}
