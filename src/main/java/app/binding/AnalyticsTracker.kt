/*
 * Binding adapters used per binding instance for ImageViews. One maps a payment card type to its
 * brand drawable; the other sets an image from a location.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.live.R

/**
 * Instance binding adapters, handed to the bindings through the DataBindingComponent: the
 * payment card brand icons and remote images.
 */
class AnalyticsTracker(private val analytics: Analytics) {

    /** The brand icon of the card type, or fallback for a type without one (or no type). */
    fun setPaymentSourceIcon(view: ImageView, type: PaymentSourceType?, fallback: Drawable?) {
        val icon = when (type) {
            PaymentSourceType.VISA -> R.drawable.ic_visa
            // MASTERCARD and MAESTRO share the same icon.
            PaymentSourceType.MASTERCARD, PaymentSourceType.MAESTRO -> R.drawable.ic_mastercard
            PaymentSourceType.CB -> R.drawable.ic_cb
            PaymentSourceType.AMEX -> R.drawable.ic_amex
            PaymentSourceType.TOTAL_GR -> R.drawable.ic_total
            PaymentSourceType.SEPA -> R.drawable.sepa
            // 0 means no icon, because it is never a valid resource id; it sends the view to the
            // fallback.
            null -> 0
        }
        // A null fallback clears the view, so the view never keeps a previous icon.
        if (icon != 0) view.setImageResource(icon) else view.setImageDrawable(fallback)
    }

    /** The image at location. The app bundles no remote image loader: a null location clears the view, others leave it as it is. */
    fun loadImage(view: ImageView, location: String?) {
        // A non-null location leaves the current image in place.
        if (location == null) view.setImageDrawable(null)
    }
}
