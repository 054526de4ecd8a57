/*
 * Declares what a data-bound account screen reads and triggers: observable progress, email, debt
 * and hands-free state, a display name and two click callbacks.
 */
package app.account

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

interface AccountViewBindings {

    val progressVisibility: ObservableInt

    val email: ObservableField<String>

    val displayName: String

    fun onLogoutClicked()

    val debtVisible: ObservableBoolean

    fun onDebtClicked()

    val handsFreeEnabled: ObservableBoolean
}
