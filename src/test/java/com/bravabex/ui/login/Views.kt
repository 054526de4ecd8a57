/*
 * Test helpers that walk a view tree depth first to find views of a type, read the texts that are
 * shown, and read the message of the latest dialog, so results come parent before children and
 * children in index order.
 */
package com.bravabex.ui.login

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The views of type T under this one, in layout order. */
inline fun <reified T : View> View.all(): List<T> = mutableListOf<T>().also { found -> each { if (it is T) found += it } }

/**
 * Calls action on this view before its children and recurses into every ViewGroup, which gives
 * all() its layout order.
 */
fun View.each(action: (View) -> Unit) {
    action(this)
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).each(action)
}

inline fun <reified T : View> Activity.all(): List<T> = window.decorView.all()
inline fun <reified T : View> Dialog.all(): List<T> = window!!.decorView.all()

/** The texts shown under this view. */
fun View.texts(): List<String> = all<TextView>().filter { it.isShown }.map { it.text.toString() }

/** The message of the dialog shown last, if it is still showing. */
fun shownDialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
