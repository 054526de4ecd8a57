/*
 * Sends a GDPR form of type DELETE_DATA through the support repository and returns whatever that
 * call returns.
 */
package support.gdpr

import com.bravabex.data.support.SupportRepository
import com.bravabex.domain.support.gdpr.GDPRRequestType

class GdprDeleteDataUseCase(
  private val supportRepository: SupportRepository
) {

  fun requestDataDeletion() =
    supportRepository.sendGdprForm(GDPRRequestType.DELETE_DATA)
}
