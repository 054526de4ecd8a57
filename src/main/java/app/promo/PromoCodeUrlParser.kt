/*
 * Reads the value of the code query parameter from a promo link.
 */
package app.promo

import android.net.Uri

class PromoCodeUrlParser {
    fun parseCode(urlPromoCode: String): String? {
        // Returns null when the link has no code parameter.
        return Uri.parse(urlPromoCode).getQueryParameter("code")
    }
}
