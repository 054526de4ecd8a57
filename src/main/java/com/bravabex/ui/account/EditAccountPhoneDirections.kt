/*
 * Provides the one navigation request out of the phone edit screen. A private NavDirections opens
 * a URL in the web view, putting the URL into a new Bundle under the url key.
 */
package com.bravabex.ui.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravabex.live.R

class EditAccountPhoneDirections private constructor() {
  companion object Factory {
    fun toWebView(url: String): NavDirections = ToWebViewAction(url)
  }
  
  private class ToWebViewAction(
    private val url: String,
  ) : NavDirections {
    /**
     * This action has its own ID, separate from the e-mail screen's web view action, though both
     * pass the same url argument.
     */
    override val actionId: Int = R.id.editAccountPhoneFragmentToWebViewFragment

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("url", this.url)
        return bundle
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other::class.java) return false

      other as ToWebViewAction

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String =
        "EditAccountPhoneFragmentToWebViewFragment(url=${url})"
  }
}
