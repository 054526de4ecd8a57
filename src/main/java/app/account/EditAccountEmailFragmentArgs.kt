/*
 * Carries the current email as a navigation argument and rebuilds it from a Bundle, throwing when
 * the key is missing or its value is null. Equality, hash and string form depend only on that
 * email.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

class EditAccountEmailFragmentArgs(
  public val currentEmail: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as EditAccountEmailFragmentArgs

    if (this.currentEmail != other.currentEmail) return false

    return true
  }

  public override fun hashCode(): Int = this.currentEmail.hashCode()

  public override fun toString(): String = "EditAccountEmailFragmentArgs(currentEmail=${this.currentEmail})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditAccountEmailFragmentArgs {
      // The class loader is set before anything is read, so the bundle can unparcel its contents
      // with this app's classes.
      bundle.setClassLoader(EditAccountEmailFragmentArgs::class.java.classLoader)
      return if (bundle.containsKey("currentEmail")) {
        val currentEmail : String?
        currentEmail = bundle.getString("currentEmail")
        // A key that is present but mapped to null still fails, because currentEmail is non-null.
        if (currentEmail == null) {
          throw IllegalArgumentException("Argument \"currentEmail\" is marked as non-null but was passed a null value.")
        }
        else {
          EditAccountEmailFragmentArgs(currentEmail)
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"currentEmail\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
