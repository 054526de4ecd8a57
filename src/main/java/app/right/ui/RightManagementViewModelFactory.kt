/*
 * Builds a management view model for one right file. The resolver, uploader, deleter and submitter
 * held here are passed into every view model this factory creates, while the file identifier comes
 * with each call.
 */
package app.right.ui

import androidx.annotation.CheckResult
import com.bravabex.ui.account.right.RightFileIdentifier
import com.bravabex.ui.account.right.RightManagementViewModel
import right.file.AttachmentUploader
import right.file.RightAttachmentDeleter
import right.file.RightFileResolver
import right.file.RightFileSubmitter

class RightManagementViewModelFactory(
    private val getRightById: RightFileResolver,
    private val uploadAttachment: AttachmentUploader,
    private val deleteAttachment: RightAttachmentDeleter,
    private val submitRightFileUseCase: RightFileSubmitter
) {

    /**
     * Returns a new instance on every call, so callers must keep the result and reuse it.
     */
    @CheckResult
    fun createViewModel(fileIdentifier: RightFileIdentifier): RightManagementViewModel =
        RightManagementViewModel(
            getRightById = getRightById,
            uploadAttachment = uploadAttachment,
            deleteAttachment = deleteAttachment,
            submitRightFile = submitRightFileUseCase,
            fileIdentifier = fileIdentifier
        )

}
