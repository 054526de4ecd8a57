/*
 * Carries the optional QuotesInitialSearchArgs between navigation destinations. toBundle writes it
 * into a Bundle under the key "initialSearchArgs", and fromBundle reads it back. If the key is
 * missing on read, the result holds null.
 */
package app.booking.proposal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import java.io.Serializable

data class BookingQuotesFragmentArgs(
    val initialSearchArgs: QuotesInitialSearchArgs? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Whether QuotesInitialSearchArgs is Parcelable or Serializable is checked by reflection
        // at runtime. If it were neither, nothing would be written and the returned bundle would
        // be empty.
        if (Parcelable::class.java.isAssignableFrom(QuotesInitialSearchArgs::class.java)) {
            bundle.putParcelable("initialSearchArgs", initialSearchArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(QuotesInitialSearchArgs::class.java)) {
            bundle.putSerializable("initialSearchArgs", initialSearchArgs as Serializable?)
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingQuotesFragmentArgs {
            // Setting the class loader first lets the bundle unparcel a Parcelable value of this
            // app's own class.
            bundle.classLoader = BookingQuotesFragmentArgs::class.java.classLoader
            val initialSearchArgs = if (bundle.containsKey("initialSearchArgs")) {
                if (!Parcelable::class.java.isAssignableFrom(QuotesInitialSearchArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(QuotesInitialSearchArgs::class.java)
                ) {
                    throw UnsupportedOperationException(
                        QuotesInitialSearchArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.get("initialSearchArgs") as QuotesInitialSearchArgs?
            } else {
                null
            }
            return BookingQuotesFragmentArgs(initialSearchArgs)
        }
    }
}
