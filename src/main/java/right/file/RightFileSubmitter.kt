/*
 * Submits a right file by its id through RightRepository, emitting the RightFile that the
 * repository returns.
 */
package right.file

import com.bravabex.data.right.RightRepository
import com.bravabex.domain.right.RightFile
import com.bravabex.ui.account.right.RightFileId
import io.reactivex.rxjava3.core.Single

class RightFileSubmitter(
    private val repository: RightRepository
) {

    fun submitRightFile(fileId: RightFileId): Single<RightFile> {
        return repository.submitFile(fileId.id)
    }
}
