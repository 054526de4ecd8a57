/*
 * Shared day/month/four-digit-year formatter; DateTimeFormatter is immutable, so one instance
 * serves all callers.
 */
package promo.ui

import org.threeten.bp.format.DateTimeFormatter

object PromoDateFormats {
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
}
