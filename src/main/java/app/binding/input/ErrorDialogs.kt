package app.binding.input

import app.error.ErrorMapper
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder

/**
 * The icon and message both come from ErrorMapper, and the dialog has a single OK button.
 */
internal fun NeoDialogBuilder.showErrorDialog(throwable: Throwable) {
    setIcon(ErrorMapper.iconFor(throwable))
        .addMessage(ErrorMapper.messageFor(throwable))
        .addButtonRes(R.string.dialog_ok)
        .show()
}
