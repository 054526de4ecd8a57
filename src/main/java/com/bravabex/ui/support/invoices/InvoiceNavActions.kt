/*
 * Builds the navigation directions for the invoice support screens. The companion factory returns
 * either an argument-free action to the success destination or a private GoToFreeForm value. That
 * value packs an order, a topic, an invoice flag and a parking session into a Bundle whenever the
 * navigator reads its arguments.
 */
package com.bravabex.ui.support.invoices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import java.io.Serializable

class InvoiceNavActions {
  companion object factory {
    fun createGoToSuccess(): NavDirections {
      return ActionOnlyNavDirections(R.id.goToSuccess)
    }
    fun createGoToFreeForm(
      order: ProductOrder?,
      context: SupportTopicType,
      fromInvoice: Boolean = false,
      session: ParkingSession? = null
    ): NavDirections {
      // The defaults let callers pass only the order and the topic, which gives fromInvoice false
      // and no session.
      return GoToFreeForm(order, context, fromInvoice, session)
    }
  }
  private data class GoToFreeForm(
    private val order: ProductOrder?,
    private val context: SupportTopicType,
    private val fromInvoice: Boolean,
    private val session: ParkingSession?
  ) : NavDirections {
    override val actionId: Int = R.id.goToFreeForm

    /**
     * The Bundle is rebuilt on every read. Each value goes in as Parcelable if its declared class
     * implements Parcelable, otherwise as Serializable, otherwise the getter throws. The check
     * looks at the class, not the instance, so a null order still passes and is stored as null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable?)
        } else {
          throw UnsupportedOperationException(ProductOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
          result.putParcelable("context", this.context as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
          result.putSerializable("context", this.context as Serializable)
        } else {
          throw UnsupportedOperationException(SupportTopicType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromInvoice", this.fromInvoice)
        // A ParkingSession class that is neither Parcelable nor Serializable is skipped without
        // throwing, which leaves no "session" key.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putSerializable("session", this.session as Serializable?)
        }
        return result
      }
  }
}
