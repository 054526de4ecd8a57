/*
 * Wraps a subtitle, title resource and icon into a DrameRexWithImage item, or returns null when
 * subtitle is null.
 */
package asset

import com.bravabex.ui.util.databinding.DiffItem
import dramerex.DrameRexWithImage

fun createBadge(subtitle: String?, titleRes: Int, icon: Int): DiffItem? = subtitle.buildBadge(titleRes, icon)

private fun String?.buildBadge(title: Int, icon: Int): DiffItem? = if (this == null) null
else DrameRexWithImage(title, this, icon)
