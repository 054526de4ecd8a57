/*
 * Builds a two-field form in code, sends the trimmed values to the account repository on OK, and
 * reports to the host activity through AddressDialogListener when the activity implements it. A
 * failed save shows the mapped error in a second alert and leaves the form open for another try.
 */
package com.bravabex.ui.account.address

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import base.BaseDialogFragment
import com.bravabex.data.account.AccountRepository
import com.bravabex.live.R
import errors.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Asks for the account's country of residence and tax id (NIF) and saves them; the host activity
 * hears of the update or of the dialog closing without one.
 */
class AddressDialogs : BaseDialogFragment() {
    /**
     * Implemented by the host activity; onDialogClosed comes only from cancellation.
     */
    interface AddressDialogListener {
        fun onDetailsUpdated()
        fun onDialogClosed()
    }

    object Factory {
        fun create() = AddressDialogs()
    }

    lateinit var accountRepository: AccountRepository
    private val disposables = CompositeDisposable()
    /**
     * Looked up on every use, so it follows the current activity; it is null when the activity
     * does not implement the interface, and the calls are then skipped.
     */
    private val listener get() = activity as? AddressDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val country = EditText(requireContext()).apply { setHint(R.string.country_of_residence_contents) }
        val nif = EditText(requireContext()).apply { setHint(R.string.nif_hint) }
        val form = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(country)
            addView(nif)
        }
        return AlertDialog.Builder(requireContext()).setTitle(R.string.nif_label).setView(form)
            .setPositiveButton(R.string.dialog_ok, null).create().apply {
                // The button exists only once the dialog is shown; replacing its click listener
                // here keeps the default dismiss from running.
                setOnShowListener {
                    // Stays open until the server accepts the details.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { save(country.text.toString().trim(), nif.text.toString().trim()) }
                }
            }
    }

    private fun save(countryCode: String, nif: String) {
        // A blank tax id is sent as null, while the country is sent as typed, even when empty.
        disposables.add(accountRepository.updateCountryAndId(countryCode, nif.ifEmpty { null })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener?.onDetailsUpdated()
                dismissDialog()
            }, { error ->
                AlertDialog.Builder(requireContext()).setMessage(ErrorMapper.map(error)).setPositiveButton(R.string.dialog_ok, null).show()
            }))
    }

    /**
     * Cancellation, such as a back press or a touch outside, tells the host the dialog closed
     * without an update.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDialogClosed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes a save still in flight so its callbacks do not reach a destroyed fragment.
        disposables.clear()
    }

    companion object {
        /**
         * JvmField exposes factory as a plain static field for Java callers.
         */
        @JvmField
        val factory = Factory
    }
}
