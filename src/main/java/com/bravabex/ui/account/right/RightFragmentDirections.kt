/*
 * Builds the navigation actions that leave the rights screen, and each one pairs a destination
 * action id with the arguments that destination needs. Callers use the companion functions, which
 * hide the private direction classes behind NavDirections. The navigation controller then reads
 * actionId and arguments when it navigates. Every arguments getter builds a fresh Bundle and
 * stores each domain object as Parcelable when its class implements that interface, otherwise as
 * Serializable, and throws when neither applies.
 */
package com.bravabex.ui.account.right

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.right.RightConditions
import com.bravabex.domain.right.RightFile
import com.bravabex.domain.right.RightFileAssetApplication
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The constructor is private, so this class is never instantiated and only its companion functions
 * are used.
 */
class RightFragmentDirections private constructor() {
  /**
   * Carries the right to copy, and because it is a data class, two instances with the same source
   * right compare equal.
   */
  private data class DuplicateWithVehicle(
    val sourceRight: RightFile
  ) : NavDirections {
    override val actionId: Int = R.id.duplicateWithVehicle

    /**
     * Computed on every access, so each read returns a new Bundle built from the current property.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is made on the declared class, not on the instance, and Parcelable is tried
      // first, so a class implementing both interfaces is stored with putParcelable under the key
      // sourceRight.
      if (Parcelable::class.java.isAssignableFrom(RightFile::class.java)) {
        result.putParcelable("sourceRight", this.sourceRight as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RightFile::class.java)) {
        result.putSerializable("sourceRight", this.sourceRight as Serializable)
      } else {
        // Reached only when RightFile is neither Parcelable nor Serializable, and the failure
        // surfaces when the arguments are read, not when the direction is created.
        throw UnsupportedOperationException(RightFile::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class GotoAssetCluster(
    val cluster: RightFileAssetApplication,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.gotoAssetCluster

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RightFileAssetApplication::class.java)) {
        result.putParcelable("cluster", this.cluster as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RightFileAssetApplication::class.java)) {
        result.putSerializable("cluster", this.cluster as Serializable)
      } else {
        throw UnsupportedOperationException(RightFileAssetApplication::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The title needs no type check and is added after the cluster, so the Bundle holds both the
      // cluster and title keys.
      result.putString("title", this.title)
      return result
    }
  }

  private data class GotoAttachments(
    val fileIdentifier: RightFileIdentifier
  ) : NavDirections {
    override val actionId: Int = R.id.gotoAttachments

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RightFileIdentifier::class.java)) {
        // Stored under fileIdentifier, the same text as the property name, as with every key in
        // this class.
        result.putParcelable("fileIdentifier", this.fileIdentifier as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RightFileIdentifier::class.java)) {
        result.putSerializable("fileIdentifier", this.fileIdentifier as Serializable)
      } else {
        throw UnsupportedOperationException(RightFileIdentifier::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class GotoConditions(
    val rules: RightConditions
  ) : NavDirections {
    override val actionId: Int = R.id.gotoConditions

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RightConditions::class.java)) {
        result.putParcelable("rules", this.rules as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RightConditions::class.java)) {
        result.putSerializable("rules", this.rules as Serializable)
      } else {
        throw UnsupportedOperationException(RightConditions::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class GotoSubmitted(
    val rightFile: RightFile
  ) : NavDirections {
    override val actionId: Int = R.id.gotoSubmitted

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RightFile::class.java)) {
        result.putParcelable("rightFile", this.rightFile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RightFile::class.java)) {
        result.putSerializable("rightFile", this.rightFile as Serializable)
      } else {
        throw UnsupportedOperationException(RightFile::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Each function only wraps its parameters in the matching private class, and no Bundle is built
   * until the arguments are read.
   */
  companion object {
    fun gotoAssetCluster(cluster: RightFileAssetApplication, title: String): NavDirections =
        GotoAssetCluster(cluster, title)

    fun duplicateWithVehicle(sourceRight: RightFile): NavDirections =
        DuplicateWithVehicle(sourceRight)

    fun gotoSubmitted(rightFile: RightFile): NavDirections = GotoSubmitted(rightFile)

    fun gotoAttachments(fileIdentifier: RightFileIdentifier): NavDirections =
        GotoAttachments(fileIdentifier)

    fun gotoConditions(rules: RightConditions): NavDirections = GotoConditions(rules)
  }
}
