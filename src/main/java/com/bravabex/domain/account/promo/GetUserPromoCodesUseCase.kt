/*
 * Returns the repository's active or inactive promo code query depending on the requested type.
 * The chosen Single is passed on unchanged.
 */
package com.bravabex.domain.account.promo

import com.bravabex.data.account.PromoCodesRepository
import io.reactivex.rxjava3.core.Single
import app.promo.PromoCode

class GetUserPromoCodesUseCase(private val repository: PromoCodesRepository) {

    enum class Type {
        ACTIVE, INACTIVE
    }

    fun getPromoCodesOfType(type: Type): Single<List<PromoCode>> {
        // The when covers every enum constant, so adding a Type fails to compile until it is
        // mapped here.
        return when (type) {
            Type.ACTIVE -> repository.getActivePromoCodes()
            Type.INACTIVE -> repository.getInactivePromoCodes()
        }
    }
}
