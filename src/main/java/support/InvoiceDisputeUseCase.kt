/*
 * Submits an owner's invoice dispute through the support repository, using the attachment call
 * only when an attachment is present.
 */
package support

import com.bravabex.data.support.SupportRepository
import com.bravabex.ui.support.Attachment

class InvoiceDisputeUseCase(
    private val supportRepository: SupportRepository
) {
    /**
     * The explanation stays nullable on both paths.
     */
    fun submitOwnerInvoiceDispute(orderId: String, explanation: String?, attachment: Attachment?) = if (attachment == null) {
        supportRepository.submitOwnerInvoiceDispute(orderId, explanation)
    } else {
        supportRepository.submitOwnerInvoiceDisputeWithAttachment(orderId, explanation, attachment)
    }
}
