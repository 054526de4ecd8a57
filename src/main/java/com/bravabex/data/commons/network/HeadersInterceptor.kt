/*
 * Adds every configured header to each request, fixed values first, then values computed per
 * request by invoking their lambdas; addHeader appends, so same-named headers already present are
 * kept.
 */
package com.bravabex.data.commons.network

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    val staticHeader: Map<String, String>,
    val dynamicHeader: Map<String, () -> String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()

        for ((key, value) in staticHeader) {
            request.addHeader(key, value)
        }

        for ((key, value) in dynamicHeader) {
            request.addHeader(key, value.invoke())
        }

        return chain.proceed(request.build())
    }
}
