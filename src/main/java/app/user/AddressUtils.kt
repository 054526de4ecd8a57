/*
 * Reuses a saved postal address equivalent to an unsaved one, and compares strings after
 * normalizing them.
 */
package app.user

import app.util.FileSizeUtils
import com.bravabex.domain.user.model.UserPostalAddress

fun UserPostalAddress.findEquivalentAddress(savedAddresses: List<UserPostalAddress>): UserPostalAddress {
  if (isSaved) return this
  // The first equivalent saved address wins, otherwise the receiver is returned.
  return savedAddresses.firstOrNull { !isDifferentFrom(it) }
      ?: this
}

fun String?.isDifferentNormalized(other: String?): Boolean {
  return FileSizeUtils.normalize(this) != FileSizeUtils.normalize(other)
}
