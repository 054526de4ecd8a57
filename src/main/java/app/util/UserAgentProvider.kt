package app.util

import android.content.Context
import android.webkit.WebSettings

fun userAgent(context: Context): String {
    // Returns the device's default WebView user agent string.
    return loadDefaultUserAgent(context)
}

private fun loadDefaultUserAgent(context: Context): String = WebSettings.getDefaultUserAgent(context)
