/*
 * Attaches an Authorization header to each outgoing OkHttp request and reports whether the call
 * ended authenticated. The flow fails fast when offline, then takes the cached authorization or
 * else fetches a new one and sends the request. On a 401 it fetches a new authorization once and
 * resends. The authentication callback runs once on every path except the offline one.
 */
package com.bravabex.data.commons.network

import app.util.NetworkConnectivityChecker
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.UnknownHostException

/**
 * Adds the authorization to each request, using the cached one first and requesting a new one
 * otherwise. When the API answers 401 and no new authorization can be obtained, the
 * [onAuthenticationStatus] callback is notified with `false`.
 */
internal class AuthorizationInterceptor(
    private val provideCachedAuthorization: () -> String?,
    private val requestNewAuthorization: () -> String?,
    private val onAuthenticationStatus: (authenticated: Boolean) -> Unit,
    private val networkWrapper: NetworkConnectivityChecker
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws before any provider is called, so while offline no authorization is requested and
        // the callback is not invoked.
        if (!networkWrapper.isOnline()) {
            Logger.log("We detect that the user doesn't have internet activated. Manually throw an error <UnknownHostException> to warn him instead of spamming him with reconnection.")
            throw UnknownHostException()
        }
        val request = chain.request()
        // requestNewAuthorization may run here and again after a 401, so a single call can request
        // a new authorization twice.
        val authorization = provideCachedAuthorization.invoke() ?: requestNewAuthorization.invoke()
        if (authorization == null) {
            Logger.log("Auth failure: Authorization was absent from providers (request : ${request.url.redact()})")
            onAuthenticationStatus.invoke(false)
            return dummy401Response(request)
        }

        val response = tryWith(request, authorization, chain)
        if (response.isSuccessful) {
            onAuthenticationStatus.invoke(true)
            return response
        }

        // Only a 401 triggers a retry; other failures such as a 500 keep the first response and
        // still report authenticated as true.
        val refreshedTokenResponse = if (response.code == 401) {
            requestNewAuthorization.invoke()?.let { tryWith(request, it, chain) }
        } else {
            null
        }

        if (refreshedTokenResponse == null && response.code == 401) {
            Logger.log("Auth failure: API returned a 401")
            onAuthenticationStatus.invoke(false)
        } else {
            onAuthenticationStatus.invoke(true)
        }

        return refreshedTokenResponse ?: response
    }

    private fun tryWith(request: Request, authorization: String, chain: Interceptor.Chain) =
        chain.proceed(
            request.newBuilder()
                .addHeader("Authorization", authorization)
                .build()
        )
}
