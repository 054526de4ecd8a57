/*
 * Flattens a right file into row fields and a status presentation. Clicks go to the optional
 * handler; when it is null, hasClick is false and click does nothing.
 */
package app.right.ui

import com.bravabex.domain.right.RightFile

class RightFileItem(
    private val rightFile: RightFile,
    private val onClick: ((RightFile) -> Unit)?
) {
    val fileId = rightFile.fileId.value
    val title = rightFile.name
    val vehicleName = rightFile.appliedTo.name
    val plateNumber = rightFile.plateNumber
    val presentation = RightStatusPresentation(rightFile.status, rightFile.expiration)
    val hasClick = onClick != null

    fun click() {
        onClick?.invoke(rightFile)
    }

}
