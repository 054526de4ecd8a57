/*
 * Wraps the receiver string as-is in an HtmlString through its constructor.
 */
package html

import com.bravabex.domain.commons.HtmlString

fun String.toHtmlString(): HtmlString = HtmlString(this)
