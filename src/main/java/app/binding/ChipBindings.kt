/*
 * Applies a chip's icon, icon tint and stroke color from resource ids. Null or 0 clears the icon
 * but leaves the tint and stroke color as they were.
 */
@file:JvmName("ChipBindings")

package app.binding

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip

fun Chip.setChipIcons(
    iconRes: Int?,
    chipIconTintRes: Int?,
    chipStrokeColorRes: Int?
) {
    this.chipIcon = if (iconRes == null || iconRes == 0) null else ResourcesCompat.getDrawable(resources, iconRes, context.theme)
    zeroToNull(chipIconTintRes)?.let {
        this.chipIconTint = ColorStateList.valueOf(ContextCompat.getColor(context, it))
    }
    zeroToNull(chipStrokeColorRes)?.let {
        this.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, it))
    }
}

/**
 * Maps 0 to null and passes any other value, null included, through unchanged.
 */
private fun zeroToNull(value: Int?): Int? {
    return if (value == null || value != 0) value else null
}
