/*
 * Sorts the given access modes once, labels the whole set with the first mode's title, turns the
 * sorted modes into AccessControlItem rows, and opens AccessControlDialog bound to itself.
 */
package ui.carpark.access

import android.content.Context
import com.bravabex.domain.asset.AccessControl
import com.bravabex.ui.util.databinding.DiffItem

class AccessControlsViewModel internal constructor(
    private val accessModes: Collection<AccessControl>
) {

    private val sortedModes: List<AccessControl> = accessModes.sortedWith(sortComparator)

    private val primaryMode = sortedModes.firstOrNull()

    /**
     * An empty collection leaves primaryMode null, so both resource ids fall back to 0.
     */
    val primaryTitleRes = primaryMode?.titleRes ?: 0
    private val primaryIconRes = primaryMode?.iconRes ?: 0

    fun buildItems(): List<DiffItem> = sortedModes.map { AccessControlItem(it) }

    fun showDialog(context: Context) {
        AccessControlDialog(this).show(context)
    }
}
