/*
 * Builds the navigation step from the billing address screen to the finalize screen, packing the
 * address into the finalize screen's argument bundle.
 */
package com.bravabex.ui.neopro

import androidx.navigation.NavDirections
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import neoproscreens.NeoProFinalizeArgs

object NeoProBillingAddressFragmentDirections {
    fun toFinalize(billingAddress: UserPostalAddress): NavDirections = object : NavDirections {
        override val actionId = R.id.toFinalize
        override val arguments = NeoProFinalizeArgs(billingAddress).toBundle()
    }
}
