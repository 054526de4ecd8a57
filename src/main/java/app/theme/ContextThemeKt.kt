package app.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/**
 * Resolve a theme attribute to its color and then retrieves the associated
 * value from its [Resources]. The [TypedValue] can then be thrown away.
 */
fun Context.resolveThemeColor(@AttrRes resId: Int): Int {
    // The attribute must resolve to a color resource, since its id is passed to getColor.
    val value: Int = resolveThemeAttrResourceId(resId)
    return ResourcesCompat.getColor(resources, value, theme)
}

/**
 * Resolve the resource ID associated to a theme attribute and throw away
 * the [TypedValue] which we use for temporary retrievals such as ones
 * presented above.
 */
@ColorRes
fun Context.resolveThemeAttrResourceId(@AttrRes resId: Int): Int {
    val value = TypedValue()
    // Passing true follows references, so the final resource id is returned.
    theme.resolveAttribute(resId, value, true)
    return value.resourceId
}
