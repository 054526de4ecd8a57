/*
 * Shows a modal alert built from the dialog_access_controls layout and bound to the given
 * AccessControlsViewModel. show records an analytics event, inflates and binds the layout,
 * displays the dialog, then wires the layout's button to close it.
 */
package ui.carpark.access

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import app.databinding.ItemListBinding

internal class AccessControlDialog(private val viewModel: AccessControlsViewModel) {

    fun show(context: Context) {

        Analytics.getInstance(context).track(Analytics.SegmentEvents.SUBSCRIPTION_SCHEDULE_CLICKED)

        val dialogLayout = DataBindingUtil.inflate<ItemListBinding>(LayoutInflater.from(context), R.layout.dialog_access_controls, null, false)
        dialogLayout.setViewModel(viewModel)

        val dialog = AlertDialog.Builder(context).setView(dialogLayout.root).show()
        // The listener is attached after show() because it needs the dialog instance that show()
        // returns.
        dialogLayout.button.setOnClickListener { dismissDialog(dialog, it) }
    }

    private fun dismissDialog(dialog: AlertDialog, v: View) { dialog.dismiss() }
}
