/*
 * Builds NavDirections for four support actions: free-form request, invoice dispute, the Indigo
 * dispute variant and article display. The companion factory methods are the only way to create
 * them. Each one returns a private data class that holds its arguments and turns them into a
 * Bundle whenever the navigator reads arguments. Because these are data classes, two directions
 * with equal arguments compare equal. GoToFreeForm writes the same keys as its namesake in
 * InvoiceNavActions.
 */
package com.bravabex.ui.support.invoices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.support.ArticleType
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import java.io.Serializable

class SupportNavActions {
  companion object factory {
    fun createGoToFreeForm(
      order: ProductOrder?,
      context: SupportTopicType,
      fromInvoice: Boolean = false,
      session: ParkingSession? = null
    ): NavDirections {
      return GoToFreeForm(order, context, fromInvoice, session)
    }

    /**
     * Both dispute actions need a non-null order, which is stored under "order".
     */
    fun createGoToInvoiceDispute(order: ProductOrder): NavDirections {
      return GoToInvoiceDispute(order)
    }

    fun createGoToInvoiceDisputeIndigo(order: ProductOrder): NavDirections {
      return GoToInvoiceDisputeIndigo(order)
    }

    /**
     * All three arguments are required and non-null.
     */
    fun createGoToArticleDisplay(
      order: ProductOrder,
      context: SupportTopicType,
      articleType: ArticleType
    ): NavDirections {
      return GoToArticleDisplay(order, context, articleType)
    }
  }

  private data class GoToArticleDisplay(
    private val order: ProductOrder,
    private val context: SupportTopicType,
    private val articleType: ArticleType
  ) : NavDirections {
    override val actionId: Int = R.id.goToArticleDisplay

    /**
     * Each value goes in through the first interface its declared class implements, checked as
     * Parcelable and then Serializable. If neither applies, the getter throws
     * UnsupportedOperationException when navigation reads the arguments, not when the object is
     * built. The suppression covers casts in branches that the class check rules out at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable)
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
        if (Parcelable::class.java.isAssignableFrom(ArticleType::class.java)) {
          result.putParcelable("articleType", this.articleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArticleType::class.java)) {
          result.putSerializable("articleType", this.articleType as Serializable)
        } else {
          throw UnsupportedOperationException(ArticleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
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
     * Here order is nullable, so the casts use nullable types and a null order is stored as a null
     * entry under "order". The context is still required.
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
        // Stored as a plain boolean; through the factory default this is false.
        result.putBoolean("fromInvoice", this.fromInvoice)
        // When ParkingSession is neither Parcelable nor Serializable, no "session" key is written
        // and nothing is thrown.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putSerializable("session", this.session as Serializable?)
        }
        return result
      }
  }

  private data class GoToInvoiceDispute(
    private val order: ProductOrder
  ) : NavDirections {
    override val actionId: Int = R.id.goToInvoiceDispute

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          throw UnsupportedOperationException(ProductOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same argument layout as GoToInvoiceDispute; only the action id differs.
   */
  private data class GoToInvoiceDisputeIndigo(
    private val order: ProductOrder
  ) : NavDirections {
    override val actionId: Int = R.id.goToInvoiceDisputeIndigo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          throw UnsupportedOperationException(ProductOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
