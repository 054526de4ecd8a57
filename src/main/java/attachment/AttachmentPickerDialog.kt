/*
 * Opens the system content picker, reads the chosen file fully into memory and sends it back to
 * whoever opened the dialog. The picker is registered when the fragment is constructed and
 * launched from the positive button. Its callback reads the file and delivers it first, then
 * dismisses the dialog. Delivery uses one of two paths, chosen by whether a request key was stored
 * in the arguments.
 */
package attachment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bravabex.live.R
import com.bravabex.ui.support.Attachment

/**
 * Lets the user pick a file and hands it back as an [Attachment] under "EXTRA_RESULT_ATTACHEMENT":
 * as a fragment result under the request key when one is given, else to the target fragment's
 * onActivityResult.
 */
class AttachmentPickerDialog : DialogFragment() {

    /**
     * Registered as a field so that it exists before the fragment is created, as
     * registerForActivityResult requires. A cancelled pick gives a null uri, so nothing is
     * delivered.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { deliver(read(it)) }
        // The dialog is dismissed whether or not a file came back.
        dismiss()
    }

    /**
     * The null listener would let the button close the dialog; onStart replaces it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.attachment_pick_title)
            .setPositiveButton(R.string.attachment_pick_file, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onStart() {
        super.onStart()
        // The dialog stays open while the picker runs, so the result still finds it.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { picker.launch("*/*") }
    }

    /**
     * The name comes from the provider's display name, falling back to the uri's last path segment
     * and then to empty. The size is the number of bytes read.
     */
    private fun read(uri: Uri): Attachment {
        val resolver = requireContext().contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        // The whole file is held in memory as one byte array.
        val content = resolver.openInputStream(uri)!!.use { it.readBytes() }
        // A missing MIME type falls back to application/octet-stream.
        return Attachment(content, name, content.size.toLong(), resolver.getType(uri) ?: "application/octet-stream")
    }

    @Suppress("DEPRECATION")
    private fun deliver(attachment: Attachment) {
        val result = bundleOf("EXTRA_RESULT_ATTACHEMENT" to attachment)
        // A null key, which is newInstance's default, selects the target-fragment path.
        val requestKey = arguments?.getString(ARG_REQUEST_KEY)
        if (requestKey != null) {
            parentFragmentManager.setFragmentResult(requestKey, result)
        } else {
            // With no target fragment set, the attachment goes nowhere.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtras(result))
        }
    }

    companion object {
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        /**
         * Pass a request key to receive the result through a fragment result listener on the
         * parent fragment manager.
         */
        fun newInstance(requestKey: String? = null) = AttachmentPickerDialog().apply {
            arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
        }
    }
}
