/*
 * Returns WebView's default user agent for a context, through a top-level function and an object
 * whose methods all end there.
 */
package app.util

import android.content.Context
import android.webkit.WebSettings

fun userAgent(context: Context): String {
    return loadDefaultUserAgent(context)
}

private fun loadDefaultUserAgent(context: Context): String = WebSettings.getDefaultUserAgent(context)

/** For callers that reach the user agent through an object. */
object UserAgentProvider {
    fun get(context: Context) = userAgent(context)
    fun getUserAgent(context: Context) = userAgent(context)
    fun withContext(context: Context) = userAgent(context)
    // The qualified name is needed here. Unqualified, the call would resolve to this member and
    // recurse endlessly.
    fun userAgent(context: Context) = app.util.userAgent(context)
}
