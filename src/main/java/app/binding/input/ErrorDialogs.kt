/*
 * Shows an error dialog for a throwable. ErrorMapper supplies the icon and message, and one
 * R.string.dialog_ok button is added.
 */
package app.binding.input

import errors.ErrorMapper
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder

internal fun NeoDialogBuilder.showErrorDialog(throwable: Throwable) {
    setIcon(ErrorMapper.iconFor(throwable))
        .addMessageRes(ErrorMapper.messageFor(throwable))
        .addButtonRes(R.string.dialog_ok)
        .show()
}
