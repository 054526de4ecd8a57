/*
 * Holds the three required navigation arguments of the invoice article screen and rebuilds them
 * from a Bundle. fromBundle reads order, then context, then articleType, and the first missing,
 * null or unsupported value stops it with an exception, so a returned object always has all three
 * set.
 */
package app.invoice.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.support.ArticleType
import com.bravabex.domain.support.SupportTopicType
import java.io.Serializable

data class InvoiceArticleDisplayFragmentArgs(
    val order: ProductOrder,
    val context: SupportTopicType,
    val articleType: ArticleType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceArticleDisplayFragmentArgs {
            // The class loader is set before any value is read, so parcelled values such as a
            // ProductOrder can be unmarshalled with this app's classes.
            bundle.classLoader = InvoiceArticleDisplayFragmentArgs::
                class.java.classLoader
            val __order : ProductOrder?
            if (bundle.containsKey("order")) {
                // The check tests the declared class, not the stored value, so it gives the same
                // answer on every call; enum types pass because every enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::
                        class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductOrder::
                        class.java)) {
                    // get is untyped: a stored value of another type fails this cast with
                    // ClassCastException, while a stored null passes the cast and is rejected just
                    // below.
                    __order = bundle.get("order") as ProductOrder?
                } else {
                    throw UnsupportedOperationException(ProductOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null and a key that is absent give different
                // IllegalArgumentException messages, so the message tells which case occurred.
                if (__order == null) {
                    throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            val __context : SupportTopicType?
            if (bundle.containsKey("context")) {
                if (Parcelable::class.java.isAssignableFrom(SupportTopicType::
                        class.java) ||
                    Serializable::class.java.isAssignableFrom(SupportTopicType::
                        class.java)) {
                    __context = bundle.get("context") as SupportTopicType?
                } else {
                    throw UnsupportedOperationException(SupportTopicType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__context == null) {
                    throw IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue")
            }
            val __articleType : ArticleType?
            if (bundle.containsKey("articleType")) {
                if (Parcelable::class.java.isAssignableFrom(ArticleType::
                        class.java) ||
                    Serializable::class.java.isAssignableFrom(ArticleType::
                        class.java)) {
                    __articleType = bundle.get("articleType") as ArticleType?
                } else {
                    throw UnsupportedOperationException(ArticleType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__articleType == null) {
                    throw IllegalArgumentException("Argument \"articleType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"articleType\" is missing and does not have an android:defaultValue")
            }
            // This is reached only when all three values were found non-null, so smart casts pass
            // them to the constructor as non-null types.
            return InvoiceArticleDisplayFragmentArgs(__order, __context,
                __articleType)
        }
    }
}
