/*
 * Submits an explanation for an ongoing session through the repository, forwarding the nullable
 * text and indigoId as given and returning its Completable.
 */
package support2

import com.bravabex.data.support.SupportRepository
import io.reactivex.rxjava3.core.Completable

class SendSessionForm(private val repository: SupportRepository) {

    fun submitSession(sessionId: Long, explanation: String?, indigoId: Int?): Completable{
        return repository.submitOngoingSessionButSub(sessionId, explanation, indigoId)
    }
}
