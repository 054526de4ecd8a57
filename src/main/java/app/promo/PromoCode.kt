/*
 * Declares the fields every promo code variant exposes; because the class is sealed, a when over
 * its subclasses can be exhaustive.
 */
package app.promo

import com.bravabex.domain.account.promo.PromoCodeStatus
import com.bravabex.domain.account.promo.PromoCodeType
import org.threeten.bp.LocalDate

sealed class PromoCode {
    abstract val title: String
    abstract val description: String
    abstract val status: PromoCodeStatus
    /**
     * Either validity date may be null, so a code can lack a start or an end bound.
     */
    abstract val validityStart: LocalDate?
    abstract val validityEnd: LocalDate?
    abstract val type: PromoCodeType
}
