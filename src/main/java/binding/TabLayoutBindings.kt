/*
 * Lets data binding set the selected tab and read it back; the listener tells binding when the
 * user picks another tab.
 */
package binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.tabs.TabLayout

/** Two-way binding of the selected tab of a TabLayout. */
object TabLayoutBindings {

    @JvmStatic
    @BindingAdapter(value = ["selectedTabPosition", "selectedTabPositionAttrChanged"], requireAll = false)
    fun setSelectedTabPosition(tabs: TabLayout, position: Int?, listener: InverseBindingListener?) {
        // Selecting only when the position differs avoids firing onTabSelected again and looping
        // the two-way binding. An out-of-range position finds no tab and selects nothing.
        if (position != null && position != tabs.selectedTabPosition) tabs.getTabAt(position)?.select()
        // Removes every tab listener, including ones added elsewhere, so listeners don't pile up
        // on each rebind.
        tabs.clearOnTabSelectedListeners()
        if (listener != null) tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only a selection notifies binding, which then reads back through
            // getSelectedTabPosition.
            override fun onTabSelected(tab: TabLayout.Tab) = listener.onChange()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "selectedTabPosition")
    fun getSelectedTabPosition(tabs: TabLayout): Int = tabs.selectedTabPosition
}
