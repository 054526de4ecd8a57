package app.theme

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

/**
 * An extension function starting out for making easier for the drawable compound which
 * is a vector drawable. This is the simplest function on the [TextView] which allows a
 * [DrawableRes] to be set. This reduces some boilerplate by removing [ResourcesCompat] as a
 * throughput requirement for retrieval of the drawable and set it.
 */
fun TextView.setBottomDrawableRes(@DrawableRes id: Int) {
    // The array is ordered left, top, right, bottom; only the bottom entry is replaced.
    val drawables = compoundDrawables
    val bottomDrawable = ResourcesCompat.getDrawable(resources, id, context.theme)
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2],
        bottomDrawable)
}

/**
 * An extension function starting out for making easier retrieval of the drawables compound.
 * You can use [TextView.setCompoundDrawablesWithIntrinsicBounds] but you will need to provide
 * the full array up front. By using this extension you can update the bottom and preserve
 * the remaining values.
 */
fun TextView.setBottomDrawable(drawable: Drawable?) {
    // A null drawable clears the bottom slot while keeping the other three.
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawable)
}

fun TextView.setEndDrawableRes(@DrawableRes id: Int) {
    // Relative drawables are ordered start, top, end, bottom, so the end slot follows RTL layout.
    val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    val endDrawable = ResourcesCompat.getDrawable(resources, id, context.theme)
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, drawables[0],
        drawables[1], endDrawable, drawables[3])
}

fun TextView.setStartDrawableRes(@DrawableRes id: Int) {
    val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    val endDrawable = ResourcesCompat.getDrawable(resources, id, context.theme)
    // Only the start slot is replaced; top, end and bottom are kept.
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, endDrawable,
        drawables[1], drawables[2], drawables[3])
}

/**
 * Basic drawables extension [TextView.setBottomDrawableRes] form but being used as the top
 * drawable.
 */
fun TextView.setTopDrawableRes(@DrawableRes id: Int) {
    // Only the top slot changes; left, right and bottom are kept.
    val drawables = compoundDrawables
    val bottomDrawable = ResourcesCompat.getDrawable(resources, id, context.theme)
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], bottomDrawable, drawables[2], drawables[3])
}
