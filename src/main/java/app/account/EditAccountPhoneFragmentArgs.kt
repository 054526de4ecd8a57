/*
 * Carries a nullable current phone as a navigation argument, rebuilt from a Bundle by fromBundle.
 * Equality compares only that value, and a null phone hashes to 0.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

class EditAccountPhoneFragmentArgs(
  public val currentPhone: String?
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as EditAccountPhoneFragmentArgs

    if (this.currentPhone != other.currentPhone) return false

    return true
  }

  public override fun hashCode(): Int = this.currentPhone?.hashCode() ?: 0

  public override fun toString(): String = "EditAccountPhoneFragmentArgs(currentPhone=${this.currentPhone})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditAccountPhoneFragmentArgs {
      bundle.setClassLoader(EditAccountPhoneFragmentArgs::class.java.classLoader)
      // The key must exist, but its value may be null. A bundle mapping currentPhone to null
      // yields args whose currentPhone is null, while an absent key throws.
      return if (bundle.containsKey("currentPhone")) {
        val currentPhone : String?
        currentPhone = bundle.getString("currentPhone")
        EditAccountPhoneFragmentArgs(currentPhone)
      }
      else {
        throw IllegalArgumentException("Required argument \"currentPhone\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
