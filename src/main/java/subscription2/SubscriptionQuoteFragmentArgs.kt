/*
 * Carries the optional initial search for the subscription quote screen to and from a navigation
 * Bundle under the key "initialSearch". Both toBundle and fromBundle must use that key and store
 * the value as Parcelable or Serializable.
 */
package subscription2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import java.io.Serializable

data class SubscriptionQuoteFragmentArgs(
    val initialSearch: QuotesInitialSearchArgs? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the value, so a null search is still written under the key.
    if (Parcelable::class.java.isAssignableFrom(QuotesInitialSearchArgs::class.java)) {
      result.putParcelable("initialSearch", this.initialSearch as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(QuotesInitialSearchArgs::class.java)) {
      result.putSerializable("initialSearch", this.initialSearch as Serializable?)
    }
    return result
  }

  companion object SubscriptionQuoteFragmentArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionQuoteFragmentArgs {
      // The class loader is set first so the bundle can rebuild the app's own classes when read.
      bundle.setClassLoader(SubscriptionQuoteFragmentArgs::class.java.getClassLoader())
      val __initialSearch : QuotesInitialSearchArgs?
      if (bundle.containsKey("initialSearch")) {
        if (Parcelable::class.java.isAssignableFrom(QuotesInitialSearchArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(QuotesInitialSearchArgs::class.java)) {
          __initialSearch = bundle.get("initialSearch") as QuotesInitialSearchArgs?
        } else {
          throw UnsupportedOperationException(QuotesInitialSearchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives a null search, the same as the constructor default.
        __initialSearch = null
      }
      return SubscriptionQuoteFragmentArgs(__initialSearch)
    }
  }
}
