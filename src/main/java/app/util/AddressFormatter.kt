/*
 * Turns address text into styled spans. Plain text gets the primary text color, while an error or
 * correction highlight style makes the text bold, with matching text and background colors from
 * the resource provider. The two private color lookups feed formatHighlighted, which builds one
 * span-covered string per call. formatPostalAndCity joins two such strings so that the postal code
 * and the city are highlighted independently.
 */
package app.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import com.bravabex.utils.AddressHighlightDiffStyle

class AddressFormatter(
    private val resourceProvider: ResourceProvider,
) {
    @ColorInt
    private fun getBackgroundColor(highlightDiffStyle: AddressHighlightDiffStyle?): Int {
        // Each highlight style maps to its own background color resource, paired with the text
        // color chosen in getTextColor.
        return when (highlightDiffStyle) {
            null -> resourceProvider.getColorOfAttr(android.R.attr.textColorPrimary)
            AddressHighlightDiffStyle.HIGHLIGHT_ERROR -> resourceProvider.getColor(R.color.semantic_state_error_transparent)
            AddressHighlightDiffStyle.HIGHLIGHT_CORRECTIONS -> resourceProvider.getColor(R.color.semantic_address_highlight_correct_background)
        }
    }

    @ColorInt
    private fun getTextColor(highlightDiffStyle: AddressHighlightDiffStyle?): Int {
        return when (highlightDiffStyle) {
            null -> resourceProvider.getColorOfAttr(android.R.attr.textColorPrimary)
            AddressHighlightDiffStyle.HIGHLIGHT_ERROR -> resourceProvider.getColor(R.color.semantic_state_error)
            AddressHighlightDiffStyle.HIGHLIGHT_CORRECTIONS -> resourceProvider.getColor(R.color.semantic_address_highlight_correct_text)
        }
    }

    /**
     * Every call starts a fresh builder, so each span runs from 0 to the end of the text. Null
     * text becomes an empty builder whose spans cover nothing.
     */
    fun formatHighlighted(
        stringToFormat: String?,
        highlightDiffStyle: AddressHighlightDiffStyle?,
    ): SpannableStringBuilder {
        @ColorInt val textColor = getTextColor(highlightDiffStyle)
        @ColorInt val backgroundColor = getBackgroundColor(highlightDiffStyle)
        return when (highlightDiffStyle) {
            null -> {
                val builder = SpannableStringBuilder()
                val textColorSpan = ForegroundColorSpan(textColor)
                val spStart = builder.length
                builder.append(stringToFormat.orEmpty())
                // The exclusive end keeps text appended later out of this color span, such as the
                // space and city added by formatPostalAndCity.
                builder.setSpan(textColorSpan, spStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                return builder
            }

            AddressHighlightDiffStyle.HIGHLIGHT_ERROR,
            AddressHighlightDiffStyle.HIGHLIGHT_CORRECTIONS,
            -> {
                val builder = SpannableStringBuilder()
                // Bold is applied only in the highlight branch; unhighlighted text keeps its
                // normal weight.
                val styleSpan = StyleSpan(Typeface.BOLD)

                val withColorBoldStart = builder.length
                val textColorSpan = ForegroundColorSpan(textColor)
                val textColorSpStart = builder.length
                builder.append(stringToFormat.orEmpty())

                val spBackgroundColorSpan = BackgroundColorSpan(backgroundColor)
                builder.setSpan(spBackgroundColorSpan, 0, builder.length, 0)
                builder.setSpan(textColorSpan, textColorSpStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(styleSpan, withColorBoldStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder
            }
        }
    }

    /**
     * Each part takes the given style only when its own error flag is set; otherwise it falls back
     * to the plain primary color. Example: postal 75001, city Paris, errorCity true and
     * HIGHLIGHT_ERROR give "75001 Paris" with only Paris bold in error colors, and the space gets
     * no span. The returned builder is the postal code's own builder, and append copies the city's
     * spans into it.
     */
    fun formatPostalAndCity(
        postalCode: String?,
        city: String?,
        errorPostalCode: Boolean,
        errorCity: Boolean,
        highlightDiffStyle: AddressHighlightDiffStyle?,
    ) =
        formatHighlighted(
            stringToFormat = postalCode,
            highlightDiffStyle =
                if (errorPostalCode) {
                    highlightDiffStyle
                } else {
                    null
                },
        )
            .append(" ")
            .append(
                formatHighlighted(
                    stringToFormat = city,
                    highlightDiffStyle =
                        if (errorCity) {
                            highlightDiffStyle
                        } else {
                            null
                        },
                ),
            )
}
