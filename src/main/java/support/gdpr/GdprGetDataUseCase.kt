/*
 * Sends a GDPR form of type GET_DATA through the support repository and returns whatever that call
 * returns.
 */
package support.gdpr

import com.bravabex.data.support.SupportRepository
import com.bravabex.domain.support.gdpr.GDPRRequestType

class GdprGetDataUseCase(
  private val supportRepository: SupportRepository
) {

  fun requestDataExport() =
    supportRepository.sendGdprForm(GDPRRequestType.GET_DATA)
}
