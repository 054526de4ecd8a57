/*
 * Flattens a Uri's query string into a name-to-value map.
 */
package app.util

import android.net.Uri

/**
 * For a repeated name, only the first value is kept.
 */
fun Uri.queryParameters(): Map<String, String?> =
    queryParameterNames.map { name -> name to getQueryParameter(name) }.toMap()
