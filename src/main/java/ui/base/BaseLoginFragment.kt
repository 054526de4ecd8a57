/*
 * Fragment base that injects its fields on attach and, when built with forceAuth, shows a sign-in
 * prompt on every resume while the auth handler reports a false status. The prompt is kept in a
 * field so onPause can dismiss it, and the prompt reappears on the next resume if the status is
 * still false.
 */
package ui.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bravabex.data.account.BravabexApiAuthHandler
import com.bravabex.live.R
import com.bravabex.ui.login.ReSignInDialog
import com.bravabex.ui.view.NeoDialogBuilder
import com.bravabex.utils.showDialogIfAbsent as showIn
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseLoginFragment(
    private val forceAuth: Boolean = false
) : Fragment() {

    /**
     * Non-null only while the prompt is shown; onPause dismisses it and resets it.
     */
    private var dialog: AlertDialog? = null

    @Inject
    lateinit var authHandler: BravabexApiAuthHandler

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        dialog?.dismiss()
        dialog = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Comparing with false means the prompt shows only for a false status.
        if (forceAuth && authHandler.currentStatus == false) {
            dialog = NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.error_authentication)
                .addPrimaryButton(R.string.authentication_signin) { showSignInModal() }
                .addSecondaryButton(R.string.dialog_cancel) { onDialogCancelled() }
                .show()
        }
    }

    /**
     * Does nothing by default; subclasses override it to react when the user cancels the prompt.
     */
    protected open fun onDialogCancelled() {

    }

    private fun showSignInModal() {
        // Shown on the child fragment manager under the tag "RE-SIGNIN".
        ReSignInDialog.create().showIn(childFragmentManager, "RE-SIGNIN")
    }
}
