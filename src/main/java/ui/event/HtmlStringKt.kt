/*
 * Renders an HtmlString as clickable styled text when it holds markup, and returns the raw string
 * otherwise.
 */
package ui.event

import android.text.SpannableString
import android.text.util.Linkify
import androidx.core.text.HtmlCompat
import com.bravabex.domain.commons.HtmlString

fun HtmlString.linkify(): CharSequence =
    if (hasHtmlMarkup()) {
        val spanned = SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT))
        // Linkify.ALL turns detected web, email and phone text into links.
        Linkify.addLinks(spanned, Linkify.ALL)

        spanned
    } else {
        html
    }

/**
 * "<b>" or "&amp;" count as markup, but "<br/>" or "<a href=…>" alone do not.
 */
private fun HtmlString.hasHtmlMarkup() =
    html.contains(Regex("<[a-zA-Z]+>")) || html.contains(Regex("&[a-z]+;"))
