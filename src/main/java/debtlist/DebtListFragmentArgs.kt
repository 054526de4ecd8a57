package debtlist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the debt list: whether recently paid invoices are listed too.
 */
data class DebtListFragmentArgs(val shouldShowRecentInvoices: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putBoolean("shouldShowRecentInvoices", shouldShowRecentInvoices) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DebtListFragmentArgs(bundle.getBoolean("shouldShowRecentInvoices", false))
    }
}
