/*
 * Sends a free-form support message through the repository; a null title, text, email or plate
 * number becomes an empty string, while the order ID stays nullable.
 */
package support

import com.bravabex.data.support.SupportRepository
import com.bravabex.domain.support.SupportTopicType

class SendFreeFormUseCase(
    private val supportRepository: SupportRepository
) {
    fun sendFreeForm(title: String?, text: String?, email: String?, plateNumber: String?, orderId: String?, context: SupportTopicType, fromInvoice: Boolean) = supportRepository.sendFreeForm(title ?: "", text ?: "", email ?: "", plateNumber ?: "", orderId, context, fromInvoice)

}
