/*
 * Data-binding setter that fills a CompositeButton's title and subtitle from either text or string
 * resources.
 */
@file:JvmName("CompositeButtonBindings")

package app.binding.input

import com.bravabex.ui.view.CompositeButton

fun CompositeButton.bindCompositeButton(title: CharSequence?,
                                        subtitle: CharSequence?,
                                        titleRes: Int?,
                                        subtitleRes: Int?) {
    if (title != null) this.title = title
    if (subtitle != null) this.subtitle = subtitle
    // Resource values are applied after plain text, so they override it. A resource id of 0 clears
    // the field: title "A" with titleRes 0 ends as "".
    if (titleRes != null) {
        if (titleRes == 0)
            this.title = ""
        else
            this.title = context.getText(titleRes)
    }
    if (subtitleRes != null) {
        if (subtitleRes == 0)
            this.subtitle = ""
        else
            this.subtitle = context.getText(subtitleRes)
    }
}
