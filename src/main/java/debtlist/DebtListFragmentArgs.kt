/*
 * Converts the single flag to and from a bundle under the key showRecentInvoices.
 */
package debtlist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the debt list: whether recently paid invoices are listed too (false
 * when absent).
 */
data class DebtListFragmentArgs(val shouldShowRecentInvoices: Boolean = false) : NavArgs {
    fun toBundle() = Bundle().apply { putBoolean("showRecentInvoices", shouldShowRecentInvoices) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DebtListFragmentArgs(bundle.getBoolean("showRecentInvoices", false))
    }
}
