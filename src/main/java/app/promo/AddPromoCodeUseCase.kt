/*
 * Checks a promo code's format, then either asks the repository to insert it with its optional
 * type or returns a failed Single, so callers get the stored PromoCode or a format error.
 */
package app.promo

import com.bravabex.data.account.PromoCodesRepository
import com.bravabex.domain.account.promo.InvalidPromoCodeFormatException
import io.reactivex.rxjava3.core.Single

class AddPromoCodeUseCase(private val promoCodesRepository: PromoCodesRepository) {
    fun addPromoCode(code: String, codeType: String?): Single<PromoCode> {
        return if (isValidFormat(code)) {
            promoCodesRepository.insertPromoCode(code, codeType)
        } else {
            // A rejected code fails the Single rather than throwing, so both outcomes reach the
            // subscriber.
            Single.error(InvalidPromoCodeFormatException(code))
        }
    }

    private fun isValidFormat(code: String): Boolean {
        // An empty code fails, because the pattern needs at least one character.
        return "^[a-zA-Z0-9\\-_]+".toRegex().containsMatchIn(code)
    }
}
