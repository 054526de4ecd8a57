package com.bravabex.ui.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bravabex.live.R

/**
 * Shown when the server refused the session: the user signs in again.
 */
class ReSignInDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_authentication)
            .setPositiveButton(R.string.authentication_signin) { _, _ ->
                startActivity(
                    LoginFlowActivity.newIntent(requireContext(), LoginState.SIGN_IN)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()

    companion object {
        @JvmStatic
        fun create() = ReSignInDialog()
    }
}
