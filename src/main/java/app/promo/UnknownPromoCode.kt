/*
 * Represents a promo code that is neither the amount nor the percent kind. It keeps only the code
 * string and the shared PromoCode fields, with no amount, percentage or use counts.
 */
package app.promo

import com.bravabex.domain.account.promo.PromoCodeStatus
import com.bravabex.domain.account.promo.PromoCodeType
import org.threeten.bp.LocalDate

data class UnknownPromoCode(
    override val title: String,
    val code: String,
    override val description: String,
    override val status: PromoCodeStatus,
    override val validityStart: LocalDate?,
    override val validityEnd: LocalDate?,
    override val type: PromoCodeType
): PromoCode()
