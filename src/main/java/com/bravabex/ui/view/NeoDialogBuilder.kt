package com.bravabex.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bravabex.live.R

/**
 * Collects the messages, buttons, icon and dismiss action, then builds and shows a Material dialog
 * from them in show2.
 */
class NeoDialogBuilder(
  private val context: Context
) {
  private val messages: MutableList<CharSequence> = mutableListOf()
  /**
   * Buttons keep insertion order, so the first one added appears at the top of the container.
   */
  private val buttons: MutableList<Triple<CharSequence, ButtonType, () -> Unit>> = mutableListOf()
  private var iconResId: Int? = null
  private var dismissAction: (() -> Unit) = {}

  fun addButtonRes(@StringRes textRes: Int, type: ButtonType = ButtonType.PRIMARY, action: () -> Unit = { }): NeoDialogBuilder = addButtonText(context.getText(textRes), type, action)
  fun addButtonText(text: CharSequence, type: ButtonType, action: () -> Unit): NeoDialogBuilder = this.also { buttons.add(Triple(text, type, action)) }
  fun addDeleteButton(@StringRes textRes: Int, action: () -> Unit): NeoDialogBuilder = addButtonRes(textRes, ButtonType.DELETE, action)
  fun addMessage(text: CharSequence, strong: Boolean = false): NeoDialogBuilder = this.also {
    val string: CharSequence = if (strong) {
      SpannableString(text).also {
        // Bolds the whole message; an empty text gets a zero-length span and shows nothing.
        it.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      }
    } else {
      text
    }
    messages.add(string)
  }
  fun addMessageRes(@StringRes textRes: Int, strong: Boolean = false): NeoDialogBuilder = addMessage(context.getText(textRes), strong)
  fun addPrimaryButton(@StringRes textRes: Int, action: () -> Unit = { }): NeoDialogBuilder = addButtonRes(textRes, ButtonType.PRIMARY, action)
  fun addSecondaryButton(@StringRes textRes: Int, action: () -> Unit = { }): NeoDialogBuilder = addButtonRes(textRes, ButtonType.SECONDARY, action)
  fun setIcon(@DrawableRes src: Int?): NeoDialogBuilder = this.also { iconResId = src }
  fun setOnDismiss(action: () -> Unit): NeoDialogBuilder  = this.also { dismissAction= action }
  /**
   * Each call inflates a fresh view, so the builder can be shown again with the same content.
   */
  fun show2() : AlertDialog {
    val inflater = LayoutInflater.from(context)
    val dialogView = inflater.inflate(R.layout.view_neo_dialog, null)
    val layout = dialogView.findViewById<LinearLayout>(R.id.neo_dialog_container)
    layout.findViewById<ImageView>(R.id.image).apply {
      // Local copy lets the nullable property be smart-cast to Int.
      val iconResId = iconResId
      if (iconResId == null) {
        visibility = View.GONE
      } else {
        setImageResource(iconResId)
      }
    }
    layout.findViewById<TextView>(R.id.text).apply {
      // Messages are separated by a blank line and spans survive the join, e.g. two messages give
      // "A\n\nB".
      text = messages.joinTo(SpannableStringBuilder(), "\n\n")
    }
    // Assigned once the dialog is shown, the buttons only dismiss it on click
    lateinit var dialog : AlertDialog

    for ((text, type, action) in buttons) {
      val resId = when (type) {
        ButtonType.PRIMARY -> R.layout.commons_action_primary
        ButtonType.SECONDARY -> R.layout.commons_action_secondary
        ButtonType.DELETE -> R.layout.commons_action_delete
      }
      val buttonView = inflater.inflate(resId, null) as Button
      buttonView.text = text
      buttonView.setOnClickListener {
        // The action runs before dismiss, so it fires ahead of the dismiss callback.
        action.invoke()
        dialog.dismiss()
      }
      layout.addView(buttonView, LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      ))
    }
    dialog = MaterialAlertDialogBuilder(context)
      .setView(dialogView)
      .setOnDismissListener {
        // Runs on every dismissal, whether from a button, back press or outside touch.
        dismissAction()
      }
      .show()
    return dialog
  }

  /** The name most screens show the dialog by. */
  fun show(): AlertDialog = show2()

  enum class ButtonType { PRIMARY, SECONDARY, DELETE }
}
