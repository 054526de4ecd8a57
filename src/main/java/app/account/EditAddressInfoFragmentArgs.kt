/*
 * Rebuilds the address form's navigation arguments from a Bundle, using defaults for anything that
 * is absent.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravabex.domain.user.model.UserPostalAddress

/**
 * Arguments of the address form, as ListToAddressNav writes them: the address id (-1 for a new
 * one), the address itself (null for a new one) and the screen title.
 */
data class EditAddressInfoFragmentArgs(
    val id: Int,
    val userAddress: UserPostalAddress?,
    val addressName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressInfoFragmentArgs {
            // Set before getParcelable so the bundle can find the UserPostalAddress class when it
            // unparcels the address.
            bundle.setClassLoader(EditAddressInfoFragmentArgs::class.java.classLoader)
            // A missing id reads as -1, and a missing userAddress or addressName reads as null,
            // which matches a new address.
            return EditAddressInfoFragmentArgs(
                bundle.getInt("id", -1),
                bundle.getParcelable("userAddress"),
                bundle.getString("addressName")
            )
        }
    }
}
