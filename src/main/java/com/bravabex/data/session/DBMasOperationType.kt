/*
 * Session operation kinds; the converters persist each constant by name, so renaming one breaks
 * stored rows.
 */
package com.bravabex.data.session

import androidx.annotation.Keep

@Keep
enum class DBMasOperationType {
    START_SESSION, STOP_SESSION
}
