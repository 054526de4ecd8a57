package views

import android.view.View

/**
 * While intercept is true the view swallows every touch, so the views under it get none.
 */
fun View.interceptTouches(intercept: Boolean) = setOnTouchListener { _, _ -> intercept }
