/*
 * Deletes a whole right file by unwrapping RightFileId and returning the Completable from
 * RightRepository.
 */
package right.file

import com.bravabex.data.right.RightRepository
import com.bravabex.ui.account.right.RightFileId
import io.reactivex.rxjava3.core.Completable

class RightFileDeleter(
    private val rightRepository: RightRepository
) {

    fun deleteRightFile(fileId: RightFileId): Completable {
        return rightRepository.deleteRightFile(fileId.id)
    }
}
