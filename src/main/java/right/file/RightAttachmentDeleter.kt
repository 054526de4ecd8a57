/*
 * Deletes one attachment, identified by a string id, from a right file by unwrapping RightFileId
 * and delegating to RightRepository.
 */
package right.file

import com.bravabex.data.right.RightRepository
import com.bravabex.ui.account.right.RightFileId
import io.reactivex.rxjava3.core.Completable

class RightAttachmentDeleter(
    private val rightRepository: RightRepository
) {

    fun deleteAttachment(fileId: RightFileId, attachmentId: String): Completable {
        return rightRepository.deleteAttachment(fileId.id, attachmentId)
    }
}
