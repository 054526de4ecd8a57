/*
 * Fetches a RightFile for any of three kinds of file identifier, choosing the repository call from
 * the identifier's concrete type.
 */
package right.file

import com.bravabex.data.right.RightRepository
import com.bravabex.domain.right.RightFile
import com.bravabex.ui.account.right.ActiveRightFile
import com.bravabex.ui.account.right.FileRenewal
import com.bravabex.ui.account.right.RightFileId
import com.bravabex.ui.account.right.RightFileIdentifier
import io.reactivex.rxjava3.core.Single

class RightFileResolver(
    private val repository: RightRepository
) {

    fun resolveRightFile(fileId: RightFileIdentifier): Single<RightFile> {
        // The when has no else branch, so it compiles only while these three types cover every
        // RightFileIdentifier, and a new subtype needs its own branch here. Active and renewal
        // files are looked up by right id and plate number.
        return when (fileId) {
            is ActiveRightFile -> repository.getActiveRightFile(fileId.rightId, fileId.plateNumber)
            is RightFileId -> repository.getUserRightFile(fileId.id)
            is FileRenewal -> repository.getRenewalFile(fileId.rightId, fileId.plateNumber)
        }
    }
}
