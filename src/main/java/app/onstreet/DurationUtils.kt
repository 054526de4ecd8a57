/*
 * Treats a duration as positive only when it is neither zero nor negative.
 */
package app.onstreet

import org.threeten.bp.Duration

fun Duration.isPositive(): Boolean = !isZero && !isNegative
