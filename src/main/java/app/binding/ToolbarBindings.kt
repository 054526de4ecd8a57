/*
 * Forwards toolbar menu clicks to a bound listener.
 */
@file:JvmName("ToolbarBindings")

package app.binding

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

fun setOnMenuItemClick(view: Toolbar, closure: MenuItem.OnMenuItemClickListener) {
    // Always reports the click as consumed, whatever the listener returns.
    view.setOnMenuItemClickListener { menuItem ->
        closure.onMenuItemClick(menuItem)
        true
    }
}
