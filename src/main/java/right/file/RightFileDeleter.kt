package right.file

import com.bravabex.data.right.RightRepository
import com.bravabex.ui.account.right.RightFileId
import rx.CodeVerificationSingle

/**
 * Deletes the whole right file using the id wrapped in RightFileId.
 */
class RightFileDeleter(
    private val rightRepository: RightRepository
) {

    fun deleteRightFile(fileId: RightFileId): CodeVerificationSingle {
        return rightRepository.deleteRightFile(fileId.id)
    }
}
