/*
 * Binding adapters for TextView and Button covering error colouring, collapsible text with an
 * arrow toggle, compound drawables and icons from resource ids, and text from HTML or string
 * resources. View tags hold per-view state: one marks that the collapse setup has run, and one
 * holds the unfolded flag. A 0 resource id means clear or leave unchanged, depending on the
 * adapter.
 */
@file:JvmName("TextViewBindings")

package app.binding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.core.widget.addTextChangedListener
import app.theme.resolveThemeColor
import app.theme.setBottomDrawable
import app.theme.setBottomDrawableRes
import app.theme.setStartDrawableRes
import com.google.android.material.button.MaterialButton
import com.bravabex.live.R

// ColorError

fun TextView.setErrorTextColor(isError: Boolean) {
    // Both colors are resolved from the current theme: colorError for errors and the primary text
    // color otherwise.
    setTextColor(
        if (isError) context.resolveThemeColor(R.attr.colorError)
        else context.resolveThemeColor(android.R.attr.textColorPrimary)
    )
}

// Ellipsize

fun TextView.ellipsizeAndUnfold(
    maxLines: Int?
) {
    // A null limit removes the click handler, so the text no longer toggles.
    if (maxLines == null) {
        setOnClickListener(null)
    } else {
        // The tag keeps the listeners from being added again when the binding runs once more for
        // the same view.
        if (getTag(R.id.binding_init_was_done) as? Boolean != true) {
            if (handleEllipsizeWithUnfold(maxLines)) {
                setTag(R.id.binding_init_was_done, true)
            }

            // Before the first layout pass the view has no layout, so the check returns false and
            // is retried here until it succeeds.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (getTag(R.id.binding_init_was_done) as? Boolean != true) {
                    if (handleEllipsizeWithUnfold(maxLines)) {
                        setTag(R.id.binding_init_was_done, true)
                    }
                }
            }

            // Text changes re-run the check without the tag guard, since new text may cross the
            // line limit in either direction.
            addTextChangedListener(
                afterTextChanged = {
                    if (handleEllipsizeWithUnfold(maxLines)) {
                        setTag(R.id.binding_init_was_done, true)
                    }
                }
            )
        }
    }
}

/**
 * Returns true only when a layout exists. Text of at most maxLines lines then loses the arrow and
 * clicks. Longer text is cut with an ending ellipsis and gets a down arrow that toggles on click.
 */
private fun TextView.handleEllipsizeWithUnfold(maxLines: Int): Boolean {
    return layout?.let {
        if (it.lineCount <= maxLines) {
            setBottomDrawable(null)
            isClickable = false
        } else {
            this.maxLines = maxLines
            this.ellipsize = TextUtils.TruncateAt.END
            this.setBottomDrawableRes(R.drawable.arrow_down)
            this.setOnClickListener {
                toggleUnfolded(maxLines)
            }
        }
        true
    } == true
}

private fun TextView.toggleUnfolded(maxLines: Int) {
    // The unfolded tag starts absent, so the first click unfolds.
    if (getTag(R.id.binding_unfolded_state) as? Boolean == true) {
        this.setBottomDrawableRes(R.drawable.arrow_down)
        this.setMaxLines(maxLines)
        setTag(R.id.binding_unfolded_state, false)
    } else {
        this.setBottomDrawableRes(R.drawable.arrow_up)
        this.setMaxLines(100) // Arbitrary high line number to show all text
        setTag(R.id.binding_unfolded_state, true)
    }
}

// CompoundDrawables

private fun resolveDrawable(resId: Int?, view: View, drawable: Drawable?) = when {
    // A null id keeps the drawable already on the view, 0 removes it, and any other id loads it
    // with the view's theme.
    resId == null -> drawable
    resId == 0 -> null
    else -> ResourcesCompat.getDrawable(view.resources, resId, view.context.theme)
}

fun setCompoundDrawables(
    view: TextView,
    start: Int?,
    top: Int?,
    end: Int?,
    bottom: Int?
) {
    // Reads the current relative drawables so that sides passed as null stay as they were.
    val (cdStart, cdTop, cdEnd, cdBottom) = TextViewCompat.getCompoundDrawablesRelative(view)
    TextViewCompat.setCompoundDrawablesRelative(
        view,
        resolveDrawable(start, view, cdStart),
        resolveDrawable(top, view, cdTop),
        resolveDrawable(end, view, cdEnd),
        resolveDrawable(bottom, view, cdBottom)
    )
}

fun TextView.setHtmlText(htmlText: Boolean?) {
    val text = this.text
    this.text =
        if (htmlText == true)
            HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        else text
}

fun Button.setIconRes(iconRes: Int?) {
    // A MaterialButton gets its icon property; other buttons get a start compound drawable.
    if (iconRes != null)
        if (this is MaterialButton) {
            setIconResource(iconRes)
        } else {
            setStartDrawableRes(iconRes)
        }
}

fun TextView.setCompoundTint(color: Int) {
    if (color != 0) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
    }
}

/**
 * Sets the text color from a color resource; 0 leaves the color unchanged.
 */
fun TextView.setTextColorRes(
    color: Int
) {
    if (color != 0) {
        setTextColor(context.resources.getColor(color))
    }
}

/**
 * Sets the text from a string resource, with optional format arguments and HTML conversion.
 */
fun TextView.setTextOrRes(
    text: Int?,
    textArgs: Array<out Any>?,
    asHtml: Boolean?
) {
    if (text == null || text == 0) {
        this.text = null
    } else {
        // Without format arguments the plain string is used, so placeholders in it are not
        // processed.
        val resolvedText =
            if (textArgs.isNullOrEmpty()) {
                resources.getString(text)
            } else {
                resources.getString(text, *textArgs)
            }
        this.text =
            if (asHtml == true)
                HtmlCompat.fromHtml(resolvedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else resolvedText
    }
}
