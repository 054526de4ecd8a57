/*
 * Writes the web view destination's single argument to a Bundle under "url" and reads it back.
 */
package app.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the web view destination: the address of the page to show.
 */
public data class WebViewFragmentArgs(
    public val url: String,
) : NavArgs {
    /**
     * Uses the key that fromBundle reads, so a bundle made here always reads back.
     */
    public fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    public companion object {
        /**
         * A missing or null url throws IllegalArgumentException.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebViewFragmentArgs = WebViewFragmentArgs(
            requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" }
        )
    }
}
