/*
 * Gives non-UI code string, color, dimension, drawable, plural and string-array resources through
 * one context wrapped in the app theme.
 */
package com.bravabex.data.resource

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.bravabex.live.R
import app.theme.resolveThemeColor

class ResourceProvider(_context: Context) {

    /**
     * Wrapping with AppTheme makes theme attributes and themed colors and drawables resolve
     * against the app theme, whatever theme the passed context carries.
     */
    private val context = ContextThemeWrapper(_context, R.style.AppTheme)

    fun getString(resId: Int): String = context.getString(resId)

    fun getString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

    // A resource id of 0 means "no color" and falls back to black.
    fun getColor(resID: Int): Int =
        if (resID == 0) Color.BLACK else ResourcesCompat.getColor(
            context.resources,
            resID,
            context.theme
        )

    fun getColorOfAttr(attrId: Int): Int = context.resolveThemeColor(attrId)

    fun getDimension(resId: Int): Float = context.resources.getDimension(resId)

    /**
     * The result is nullable because ResourcesCompat.getDrawable declares a nullable return.
     */
    fun getDrawable(resID: Int): Drawable? = ResourcesCompat.getDrawable(
        context.resources,
        resID,
        context.theme
    )

    /**
     * Picks the plural form for the quantity, so in English 1 selects the "one" form; no format
     * arguments are applied.
     */
    fun getQuantityString(resId: Int, quantity: Int): String =
        context.resources.getQuantityString(resId, quantity)

    fun getStringListFromId(resId: Int): Array<String> = context.resources.getStringArray(resId)
}
