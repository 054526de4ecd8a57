package app.util

import androidx.annotation.StringRes

/** A string resource to show, or null when none is set (null or 0). */
@StringRes
fun Int?.asResId(): Int? = this?.takeIf { it != 0 }
