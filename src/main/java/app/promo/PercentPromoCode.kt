/*
 * Models a promo code defined by a discount percentage with initial and remaining use counts. It
 * also carries the code string and the title, description, status, nullable validity dates and
 * type that PromoCode requires.
 */
package app.promo

import com.bravabex.domain.account.promo.PromoCodeStatus
import com.bravabex.domain.account.promo.PromoCodeType
import org.threeten.bp.LocalDate

data class PercentPromoCode(val discountPercentage: Double,
                            val initialUses: Int, val remainingUses: Int,
                            override val title: String,
                            val code: String,
                            override val description: String,
                            override val status: PromoCodeStatus,
                            override val validityStart: LocalDate?,
                            override val validityEnd: LocalDate?,
                            override val type: PromoCodeType): PromoCode()
