/*
 * Models a promo code worth an amount of money, pairing an initial Price with a remaining Price.
 * It also carries the code string and the title, description, status, nullable validity dates and
 * type that PromoCode requires.
 */
package app.promo

import com.bravabex.domain.account.promo.PromoCodeStatus
import com.bravabex.domain.account.promo.PromoCodeType
import com.bravabex.domain.price.Price
import org.threeten.bp.LocalDate

data class AmountPromoCode(val initial: Price,
                           val remaining: Price,
                           override val title: String,
                           val code: String,
                           override val description: String,
                           override val status: PromoCodeStatus,
                           override val validityStart: LocalDate?,
                           override val validityEnd: LocalDate?,
                           override val type: PromoCodeType): PromoCode()
