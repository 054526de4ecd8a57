package extensions

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bravabex.live.R

/**
 * Each access repeats the lookup; a missing or differently typed view throws.
 */
val Activity.app_bar_layout: AppBarLayout
    get() = findViewById<View>(R.id.app_bar_layout) as AppBarLayout

val Activity.collapsed: CollapsingToolbarLayout
    get() = findViewById<View>(R.id.collapsed) as CollapsingToolbarLayout

val Activity.toolbar: Toolbar
    get() = findViewById<View>(R.id.toolbar) as Toolbar

/** The navigation drawer, or null when the layout has none. */
val Activity.drawerLayout: DrawerLayout?
    get() = findViewById(R.id.drawer_layout)

/*
 * The same lookups under the other names the activities use.
 */
val Activity.drawer_layout: DrawerLayout? get() = drawerLayout
val Activity.mainToolbar: Toolbar get() = toolbar
fun Activity.toolbar(): Toolbar = toolbar
fun Activity.findToolbar(): Toolbar = toolbar
fun Activity.findToolbarTitle(): DrawerLayout? = drawerLayout

/** No top-level destination, so every screen of the flow shows the up arrow. */
fun Activity.appBarConfiguration() = AppBarConfiguration(emptySet(), drawerLayout)

/**
 * For callers that look the views up through a helper object. The activity's layout holds the
 * toolbar; createToolbar returns it as well.
 */
object ToolbarHelper {
    fun getToolbar(activity: Activity) = activity.toolbar
    fun findToolbar(activity: Activity) = activity.toolbar
    fun createToolbar(activity: Activity) = activity.toolbar
    fun toolbar(activity: Activity) = activity.toolbar
    fun getDrawerLayout(activity: Activity) = activity.drawerLayout
    fun drawerLayout(activity: Activity) = activity.drawerLayout
    fun getAppBarLayout(activity: Activity) = activity.app_bar_layout
}

/**
 * FLAG_SECURE also blanks this window in recent-apps previews.
 */
fun Activity.preventScreenshots() =
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
