/*
 * Sends a GDPR form of type UPDATE_DATA, with the user's comments, through the support repository.
 */
package support.gdpr

import com.bravabex.data.support.SupportRepository
import com.bravabex.domain.support.gdpr.GDPRRequestType

class GdprUpdateDataUseCase(
  private val supportRepository: SupportRepository
) {

  fun requestDataUpdate(comments: String) =
    supportRepository.sendGdprForm(GDPRRequestType.UPDATE_DATA, comments)
}
