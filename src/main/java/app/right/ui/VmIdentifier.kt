/*
 * Builds a string key for each identifier kind. For example, rightId "R1" and plate "AB12" give
 * "R1AB12", or "renew_R1_AB12" for a renewal.
 */
package app.right.ui

import com.bravabex.ui.account.right.ActiveRightFile
import com.bravabex.ui.account.right.FileRenewal
import com.bravabex.ui.account.right.RightFileId
import com.bravabex.ui.account.right.RightFileIdentifier

fun RightFileIdentifier.vmIdentifier(): String {
  return when (this) {
    is ActiveRightFile -> rightId + plateNumber
    is RightFileId -> value
    is FileRenewal -> "renew_" + rightId + "_" + plateNumber
  }
}
