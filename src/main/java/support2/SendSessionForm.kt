package support2

import com.bravabex.data.support.SupportRepository
import gk.a_2

class SendSessionForm(private val repository: SupportRepository) {

    fun submitSession(sessionId: Long, explanation: String?, indigoId: Int?): a_2{
        // explanation and indigoId may be null and are passed on unchanged.
        return repository.submitOngoingSessionButSub(sessionId, explanation, indigoId)
    }
}
