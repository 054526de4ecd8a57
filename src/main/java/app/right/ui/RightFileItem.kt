package app.right.ui

import com.bravabex.domain.right.RightFile

class RightFileItem(
    private val rightFile: RightFile,
    private val onClick: ((RightFile) -> Unit)?
) {
    /**
     * The item's plate is the file id value, while its date shows the plate number.
     */
    val plate = rightFile.fileId.value
    val title = rightFile.name
    val vehicleName = rightFile.appliedTo.name
    val date = rightFile.plateNumber
    val presentation = RightStatusPresentation(rightFile.status, rightFile.expiration)
    /**
     * Lets the layout hide click feedback when no handler was given; click() then does nothing.
     */
    val hasClick = onClick != null

    fun click() {
        onClick?.invoke(rightFile)
    }

}
