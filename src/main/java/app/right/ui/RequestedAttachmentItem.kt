/*
 * Wraps a requested file attachment as a data-binding list row, copying its name and description
 * into display fields and naming the drop-down layout to inflate.
 */
package app.right.ui

import com.bravabex.domain.right.RequestedFileAttachment
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class RequestedAttachmentItem(requestedFileAttachment: RequestedFileAttachment) : DiffItem {
    val name: String = requestedFileAttachment.name
    val type: String? = requestedFileAttachment.description

    override val dropDownLayoutRes = R.layout.view_requested_attachment
    // data binding variable id
    override val dropDownBRId = 11
}
