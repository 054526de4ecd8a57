/*
 * Extensions on nullable strings that fall back to a default when the value is blank, trim to a
 * non-null string, and parse HTML into styled Spanned text.
 */
package ui.format

import android.text.Html
import android.text.Spanned

object HtmlUtils {

    @JvmStatic
    fun String?.orDefault(other: String) = this.takeIf { !it.isNullOrBlank() } ?: other

    @JvmStatic
    fun String?.trimmedOrEmpty() = this?.let { it.trim() }.orEmpty()

    @JvmStatic
    fun String?.fromHtml(): Spanned = Html.fromHtml(this)
}
