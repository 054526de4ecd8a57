/*
 * Submits an Indigo invoice dispute through the support repository, sending an empty string when
 * there is no explanation.
 */
package support

import com.bravabex.data.support.SupportRepository

class InvoiceDisputeIndigoUseCase(
    private val supportRepository: SupportRepository
) {
    fun submitIndigoInvoiceDispute(orderId: String, sigcID: String?, explanation: String?) = supportRepository.submitIndigoInvoiceDispute(orderId, sigcID, explanation ?: "")
}
