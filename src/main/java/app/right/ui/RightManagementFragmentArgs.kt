/*
 * Carries the single navigation argument, a RightFileIdentifier, into and out of a Bundle under
 * the key "fileIdentifier". toBundle stores it as Parcelable when the type allows that, otherwise
 * as Serializable, and throws if neither applies. fromBundle reads it back and requires the key to
 * be present and non-null. equals, hashCode and toString depend only on fileIdentifier.
 */
package app.right.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.ui.account.right.RightFileIdentifier
import java.io.Serializable

data class RightManagementFragmentArgs(
  val fileIdentifier: RightFileIdentifier
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the declared class, not the instance. When a type is both Parcelable and
    // Serializable, the Parcelable path wins.
    if (Parcelable::class.java.isAssignableFrom(RightFileIdentifier::class.java)) {
      result.putParcelable("fileIdentifier", this.fileIdentifier as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RightFileIdentifier::class.java)) {
      result.putSerializable("fileIdentifier", this.fileIdentifier as Serializable)
    } else {
      throw UnsupportedOperationException(RightFileIdentifier::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RightManagementFragmentArgs) return false
    if (fileIdentifier != other.fileIdentifier) return false
    return true
  }

  override fun hashCode(): Int {
    return fileIdentifier.hashCode()
  }

  override fun toString(): String {
    var result = "RightManagementFragmentArgs("
    result += "fileIdentifier=$fileIdentifier"
    result += ")"
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RightManagementFragmentArgs {
      // Setting the class loader lets Parcelable values of the app's own classes be unmarshalled.
      bundle.classLoader = RightManagementFragmentArgs::class.java.classLoader
      val __fileIdentifier : RightFileIdentifier?
      if (bundle.containsKey("fileIdentifier")) {
        if (Parcelable::class.java.isAssignableFrom(RightFileIdentifier::class.java) ||
            Serializable::class.java.isAssignableFrom(RightFileIdentifier::class.java)) {
          // get returns whichever form toBundle stored, and the value is cast back to the
          // identifier type.
          __fileIdentifier = bundle.get("fileIdentifier") as RightFileIdentifier?
        } else {
          throw UnsupportedOperationException(RightFileIdentifier::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__fileIdentifier == null) {
          throw IllegalArgumentException("Argument \"fileIdentifier\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fileIdentifier\" is missing and does not have an android:defaultValue")
      }
      return RightManagementFragmentArgs(__fileIdentifier)
    }
  }
}
