/*
 * Shows a confirm dialog whose positive button asks the repository to end the subscription for the
 * configuration id held in the fragment arguments. Success does nothing here; a failure is moved
 * to the main thread and shown in a second dialog, with a dedicated message when the refusal is
 * the ongoing-purchases exception and the mapped message otherwise.
 */
package com.bravabex.ui.account.neopro

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import base.BaseDialogFragment
import com.bravabex.data.neopro.NeoProRepository
import com.bravabex.domain.neopro.UnsubscribeNeoProOngoingPurchasesException
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import errors.ErrorMapper
import schedulers.SchedulerProvider

/**
 * Asks to confirm the end of a NeoPro subscription, then ends it; the account page follows the
 * repository. A refusal (purchases still running through it) is explained in a dialog.
 */
class UnsubscribeDialog : BaseDialogFragment() {

    lateinit var neoProRepository: NeoProRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The id must be set through newInstance; a dialog created without it throws here.
        val configId = requireArguments().getString(ARG_CONFIG_ID)!!
        val context = requireActivity()
        return AlertDialog.Builder(context)
            .setMessage(R.string.neopro_unsubscribe_confirm)
            .setNegativeButton(R.string.dialog_cancel, null)
            .setPositiveButton(R.string.neopro_unsubscribe) { _, _ ->
                neoProRepository.unsubscribeNeoPro(configId)
                    .observeOn(SchedulerProvider.main())
                    .subscribe({}, { error ->
                        NeoDialogBuilder(context)
                            .addMessageRes(if (error is UnsubscribeNeoProOngoingPurchasesException) R.string.neopro_ongoing_purchases
                                else ErrorMapper.messageFor(error))
                            .addPrimaryButton(R.string.dialog_ok)
                            .show()
                    })
            }
            .create()
    }

    companion object {
        private const val ARG_CONFIG_ID = "ARG_CONFIG_ID"

        fun newInstance(configId: String) = UnsubscribeDialog().apply {
            arguments = Bundle().apply { putString(ARG_CONFIG_ID, configId) }
        }
    }
}
