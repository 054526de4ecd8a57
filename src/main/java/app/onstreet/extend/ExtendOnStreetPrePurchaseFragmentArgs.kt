/*
 * Rebuilds the pre-purchase screen's arguments from a Bundle: a required ParkingSession, a
 * required QuoteProposal and an optional Duration. fromBundle reads them in declaration order and
 * stops at the first problem. A required key that is absent or mapped to null throws
 * IllegalArgumentException. The optional duration just becomes null, so a returned instance always
 * has session and proposal but may lack userDuration.
 */
package app.onstreet.extend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.session.ParkingSession
import org.threeten.bp.Duration
import java.io.Serializable

/**
 * The userDuration default of null matches what fromBundle produces when the key is absent.
 */
data class ExtendOnStreetPrePurchaseFragmentArgs(
  val session: ParkingSession,
  val proposal: QuoteProposal,
  val userDuration: Duration? = null
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExtendOnStreetPrePurchaseFragmentArgs {
      // The class loader must be set before the first read so the Bundle can unparcel the app's
      // own session and proposal types.
      bundle.classLoader = ExtendOnStreetPrePurchaseFragmentArgs::class.java.classLoader
      val __session : ParkingSession?
      if (bundle.containsKey("session")) {
        // The type test runs on class literals, so its result never depends on the bundle. A wrong
        // stored type fails at the cast instead.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __session = bundle.get("session") as ParkingSession?
        } else {
          throw UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value passes containsKey, so this check rejects it explicitly.
        if (__session == null) {
          throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      // Proposal is checked only after session succeeds. With both missing, the exception names
      // session.
      val __proposal : QuoteProposal?
      if (bundle.containsKey("proposal")) {
        if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) ||
            Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __proposal = bundle.get("proposal") as QuoteProposal?
        } else {
          throw UnsupportedOperationException(QuoteProposal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__proposal == null) {
          throw IllegalArgumentException("Argument \"proposal\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proposal\" is missing and does not have an android:defaultValue")
      }
      // Unlike the two required arguments, there is no null check here. An absent key and a key
      // mapped to null both give a null userDuration without an error.
      val __userDuration : Duration?
      if (bundle.containsKey("userDuration")) {
        if (Parcelable::class.java.isAssignableFrom(Duration::class.java) ||
            Serializable::class.java.isAssignableFrom(Duration::class.java)) {
          __userDuration = bundle.get("userDuration") as Duration?
        } else {
          throw UnsupportedOperationException(Duration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __userDuration = null
      }
      return ExtendOnStreetPrePurchaseFragmentArgs(
          session = __session,
          proposal = __proposal,
          userDuration = __userDuration
      )
    }
  }
}
