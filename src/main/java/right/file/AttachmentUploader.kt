/*
 * Uploads an attachment to a right file, failing early with AttachmentTooHeavyException instead of
 * calling RightRepository when the attachment is over the limit.
 */
package right.file

import com.bravabex.data.right.RightRepository
import com.bravabex.domain.right.AttachmentTooHeavyException
import com.bravabex.ui.account.right.RightFileId
import com.bravabex.ui.support.Attachment
import io.reactivex.rxjava3.core.Completable

class AttachmentUploader(
    private val rightRepository: RightRepository
) {

    fun uploadAttachment(fileId: RightFileId, attachment: Attachment): Completable {
        // Attachments above 10 MB are rejected before upload
        if (attachment.size > 1024 * 1024 * 10) {
            // The limit works out to 1024 * 1024 * 10 = 10,485,760, and a size exactly equal to it
            // is still uploaded.
            return Completable.error(AttachmentTooHeavyException(maxSizeInMo = 10))
        }
        return rightRepository.uploadFileAttachment(fileId.id, attachment)
    }

    companion object
}
