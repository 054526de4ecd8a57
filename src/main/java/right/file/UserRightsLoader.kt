/*
 * Loads one page of the user's right files, passing the page index and size unchanged to
 * RightRepository.
 */
package right.file

import com.bravabex.data.right.RightRepository
import com.bravabex.domain.right.RightFile
import paging.Page
import io.reactivex.rxjava3.core.Single

class UserRightsLoader(
    private val rightRepository: RightRepository
) {

    fun loadUserRights(page: Int, pageSize: Int): Single<Page<RightFile>> {
        return rightRepository.getUserRights(page, pageSize)
    }
}
