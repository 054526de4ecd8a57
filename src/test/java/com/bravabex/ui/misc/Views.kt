/*
 * Test helpers that find, read and operate views of an activity under Robolectric. views() walks a
 * tree lazily and depth first. allViews() adds the trees of every DialogFragment's dialog, and the
 * text, type and click helpers all search that sequence, keeping only shown views. touch() sends a
 * down and up pair through the window root, then idles the main looper so posted work has run
 * before the caller checks results.
 */
package com.bravabex.ui.misc

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bravabex.live.R
import com.bravabex.ui.view.DurationPickerButton
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Every view under [root], depth first. */
fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

/** The views of the activity and of its fragments' dialogs. */
fun Activity.allViews(): Sequence<View> = views(window.decorView) +
    (this as? FragmentActivity)?.supportFragmentManager?.let { dialogViews(it) }.orEmpty()

/**
 * Recurses into every fragment's child manager, dialog or not, so dialogs nested at any depth are
 * included; a fragment whose dialog has no window adds nothing.
 */
private fun dialogViews(fm: FragmentManager): Sequence<View> = fm.fragments.asSequence().flatMap { f: Fragment ->
    ((f as? DialogFragment)?.dialog?.window?.decorView?.let { views(it) } ?: emptySequence()) + dialogViews(f.childFragmentManager)
}

/**
 * isShown needs the whole ancestry visible, so texts of gone rows or hidden containers are left
 * out.
 */
fun Activity.texts(): List<String> = allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

fun Activity.hasText(text: String) = texts().any { it.contains(text) }

/** The shown view whose text contains [text]. */
fun Activity.withText(text: String): TextView =
    allViews().filterIsInstance<TextView>().first { it.isShown && it.text.toString().contains(text) }

/**
 * Throws NoSuchElementException when no shown view of the type exists, where all() below returns
 * an empty list instead.
 */
fun <T : View> Activity.first(type: Class<T>): T = allViews().filter { type.isInstance(it) && it.isShown }.map(type::cast).first()

fun <T : View> Activity.all(type: Class<T>): List<T> = allViews().filter { type.isInstance(it) && it.isShown }.map(type::cast).toList()

/** The fragment of [type] in the activity (or nested in one of its fragments). */
fun <T : Fragment> FragmentActivity.fragment(type: Class<T>): T? = find(supportFragmentManager, type)

/**
 * A matching fragment is returned before its children are searched, and the first match in
 * fragment order wins; null when nothing matches.
 */
private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
    fm.fragments.firstNotNullOfOrNull { f -> if (type.isInstance(f)) type.cast(f) else find(f.childFragmentManager, type) }

/** Clicks the shown view holding [text], or its nearest clickable parent. */
fun Activity.clickText(text: String) {
    var view: View = withText(text)
    // Climbs to the first ancestor with a click listener; if none has one, it stops at the root
    // view and clicks that, which may do nothing.
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
}

/**
 * Taps [view] as a finger does: a down and an up at its centre, sent through its window's root, so a
 * view that lies over it takes the touch. Fails where the centre is off the window or the view is empty.
 */
fun touch(view: View) {
    val root = view.rootView
    // Window coordinates, the same ones the root receives touches in: a 100x40 view at 20,500 is
    // touched at 70,520.
    val at = IntArray(2).also(view::getLocationInWindow)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    // Only the right and bottom edges are checked against the root's size.
    check(view.isShown && view.width > 0 && view.height > 0 && x < root.width && y < root.height) {
        "can't be touched: $view (${view.width}x${view.height} at $x,$y in ${root.width}x${root.height})"
    }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // Both events carry one time stamp, and each is recycled once dispatched.
        MotionEvent.obtain(time, time, action, x, y, 0).apply { root.dispatchTouchEvent(this) }.recycle()
    }
    // Runs the click handlers and whatever they posted before returning.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Touches the shown view holding [text], scrolled into the window first as a finger would. */
fun Activity.touchText(text: String) = touch(withText(text).apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) })

/** Picks [hours] h [minutes] min in the dialog that the screen's duration button opens, and confirms it. */
fun Activity.pickDuration(hours: Int, minutes: Int) {
    // The dialog read next is ShadowDialog's latest, so the click must show the AlertDialog before
    // returning.
    first(DurationPickerButton::class.java).performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).apply {
        findViewById<NumberPicker>(R.id.hours_picker)!!.value = hours
        findViewById<NumberPicker>(R.id.minutes_picker)!!.value = minutes
    }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}
