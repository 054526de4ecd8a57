package extensions

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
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

/**
 * FLAG_SECURE also blanks this window in recent-apps previews.
 */
fun Activity.preventScreenshots() =
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
