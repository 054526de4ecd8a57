/*
 * Shows an alert dialog whose body is HTML with clickable links and which has a single positive
 * button. The button first runs the caller's action and then closes the dialog.
 */
package app.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bravabex.domain.commons.HtmlString
import com.bravabex.live.R
import ui.event.linkify

internal object HtmlDialogs {

    fun showHtmlDialog(
        context: Context,
        title: String,
        htmlString: HtmlString,
        positiveButtonText: Int,
        onPositiveAction: () -> Unit
    ) {
        // linkify turns the HTML into link spans. LinkMovementMethod is what lets taps on those
        // links be handled; without it the links would show but not respond.
        val messageView = TextView(context).apply {
            text = htmlString.linkify()
            movementMethod = LinkMovementMethod.getInstance()
            // The same pixel padding is applied on all four sides of the message.
            val padding = context.resources.getDimensionPixelSize(R.dimen.grid_16dp)
            setPadding(padding, padding, padding, padding)
        }

        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(messageView)
            .setPositiveButton(positiveButtonText) { dialog, which ->
                invokeAndDismiss(onPositiveAction, dialog, which)
            }
            .create()
            .show()
    }

    /**
     * The action runs before dismiss, so it executes while the dialog is still showing. If the
     * action throws, the dialog is not dismissed.
     */
    private fun invokeAndDismiss(
        onPositiveAction: () -> Unit,
        dialog: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int
    ) {
        onPositiveAction()
        dialog.dismiss()
    }
}
