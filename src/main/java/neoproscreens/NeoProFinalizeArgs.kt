/*
 * Carries the billing address from one NeoPro step to the next in a bundle, under the single key
 * billingAddress, which toBundle and fromBundle must keep the same.
 */
package neoproscreens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravabex.domain.user.model.UserPostalAddress

/** Arguments of the NeoPro finalize step: the billing address chosen on the step before. */
data class NeoProFinalizeArgs(val billingAddress: UserPostalAddress) : NavArgs {

    fun toBundle() = Bundle().apply { putParcelable("billingAddress", billingAddress) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NeoProFinalizeArgs(bundle.getParcelable("billingAddress")!!)
    }
}
