/*
 * Holds the two navigation requests from the e-mail edit screen: opening a URL in the web view and
 * going on to confirm a target address. Each is a private NavDirections that stores one string and
 * writes it into a new Bundle under a fixed key when arguments is read. Each compares, hashes and
 * prints by that string alone.
 */
package com.bravabex.ui.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravabex.live.R

class EditAccountEmailDirections private constructor() {
  companion object Factory {
    fun toWebView(url: String): NavDirections = ToWebViewAction(url)

    fun gotoConfirmEmail(targetEmail: String): NavDirections = GotoConfirmEmailAction(targetEmail)
  }
  
  private class ToWebViewAction(
    private val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.editAccountEmailFragmentToWebViewFragment

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // The key must match the argument name the web view destination declares. The phone
        // screen's web view action uses the same url key.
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
        "EditAccountEmailFragmentToWebViewFragment(url=${url})"
  }

  private class GotoConfirmEmailAction(
    private val targetEmail: String,
  ) : NavDirections {
    override val actionId: Int = R.id.gotoConfirmEmail

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // Stored under targetEmail, which is a different key from the currentEmail used when
        // entering the edit screen.
        bundle.putString("targetEmail", this.targetEmail)
        return bundle
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other::class.java) return false

      other as GotoConfirmEmailAction

      if (targetEmail != other.targetEmail) return false

      return true
    }

    override fun hashCode(): Int {
      return targetEmail.hashCode()
    }

    override fun toString(): String = "GotoConfirmEmail(targetEmail=${targetEmail})"
  }
}
