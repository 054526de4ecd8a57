/*
 * Binding adapters that set common view attributes from layout expressions: visibility with an
 * optional fade, enabled state, click blocking, backgrounds and tints, snackbar and dialog
 * messages, an expand toggle and a sheet handle style. They keep no state of their own. The
 * multi-attribute adapters receive the old and new value of each attribute from data binding, and
 * TextArgsItem texts are resolved through one private helper.
 */
package binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import app.binding.CompoundChangeListener
import app.theme.setVisibilityAnimated
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import ui.commons.TextArgsItem

/** View attributes shared by the bindings: visibility, enabled state, click consumption, messages. */
object ViewBindingAdapters {

    /**
     * visible shows the view; once hidden it is GONE, or INVISIBLE when invisibleMode is
     * "invisible". fade animates the change (with the latencies in ms), focus scrolls a shown view
     * into sight. Old values are the previous ones (false before the first binding, so the view's
     * own visibility decides whether anything changes).
     */
    @JvmStatic
    @BindingAdapter(
        value = ["visible", "invisibleMode", "fade", "reappearLatency", "disappearLatency", "focus"],
        requireAll = false,
    )
    /**
     * Data binding passes all the old values first and then all the new ones, each group in the
     * order of the value array.
     */
    fun bindViewState(
        view: View,
        oldVisible: Boolean?, oldInvisibleMode: String?, oldFade: Boolean?,
        oldReappearLatency: Long?, oldDisappearLatency: Long?, oldFocus: Boolean?,
        visible: Boolean?, invisibleMode: String?, fade: Boolean?,
        reappearLatency: Long?, disappearLatency: Long?, focus: Boolean?,
    ) {
        // Without a visible value the view is left as it is, whatever the other attributes say.
        if (visible == null) return
        // For example, visible false with invisibleMode "invisible" gives INVISIBLE; any other
        // mode, or none, gives GONE.
        val visibility = when {
            visible -> View.VISIBLE
            invisibleMode == "invisible" -> View.INVISIBLE
            else -> View.GONE
        }
        // A view already in the target state is not touched, so rebinding the same value neither
        // animates nor scrolls.
        if (view.visibility == visibility) return
        // A view that starts out in the other state than the first value is set at once, without a fade.
        view.setVisibilityAnimated(visibility, fade == true && oldVisible != visible,
            reappearLatency, disappearLatency, focus == true && visible)
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        // Hiding here always means GONE, with no fade or latency.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("enabled")
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /** An overlay that consumes clicks keeps taps from reaching the views beneath it. */
    @JvmStatic
    @BindingAdapter("consumeClicks")
    fun consumeClicks(view: View, consume: Boolean) {
        // The empty listener is what swallows the tap.
        if (consume) view.setOnClickListener { } else view.setOnClickListener(null)
        // Needed because setOnClickListener makes the view clickable even when given null; false
        // lets taps pass through.
        view.isClickable = consume
    }

    @JvmStatic
    @BindingAdapter("selectable")
    fun setSelectable(view: TextView, selectable: Boolean) {
        // Maps selectable onto isEnabled, not onto text selection.
        view.isEnabled = selectable
    }

    @JvmStatic
    @BindingAdapter("transitionName")
    fun setTransitionName(view: View, name: String?) {
        // A null name clears the transition name.
        ViewCompat.setTransitionName(view, name)
    }

    /** A colour or drawable resource as background; 0 clears it. */
    @JvmStatic
    @BindingAdapter("backgroundRes")
    fun setBackgroundRes(view: View, res: Int) {
        view.setBackgroundResource(res)
    }

    @JvmStatic
    @BindingAdapter("tint")
    fun setTint(view: View, color: Int) {
        // A colour of 0 leaves the current tint in place rather than clearing it.
        if (color != 0) {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
        }
    }

    /** Shows the message as a snackbar on the view, for its length (0 is LENGTH_LONG); null shows nothing. */
    @JvmStatic
    @BindingAdapter("message")
    fun showMessage(view: View, message: TextArgsItem?) {
        // Returns when there is no message, or when it resolves to no text, such as no text and a
        // textRes of 0.
        val text = message?.resolve(view) ?: return
        val snackbar = Snackbar.make(view, text, message.length)
        // An action, if present, becomes the snackbar button and calls onClick when tapped.
        message.action?.let { action -> snackbar.setAction(action.text) { action.onClick() } }
        snackbar.show()
    }

    /** Shows the message in a dialog; null shows nothing. */
    @JvmStatic
    @BindingAdapter("dialog")
    fun showDialog(view: View, message: TextArgsItem?) {
        val text = message?.resolve(view) ?: return
        // The dialog's single OK button only closes it.
        MaterialAlertDialogBuilder(view.context).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Direct text wins over textRes; textRes is formatted with args, and 0 counts as unset.
     */
    private fun TextArgsItem.resolve(view: View): CharSequence? =
        text ?: textRes?.takeIf { it != 0 }?.let { view.context.getString(it, *args) }

    /** Clicking root shows or hides detail and turns the arrow; the listener gets the new state. */
    @JvmStatic
    @BindingAdapter(value = ["toggleDetail", "toggleArrow", "toggleListener"], requireAll = false)
    fun bindToggle(root: View, detail: View?, arrow: View?, listener: CompoundChangeListener?) {
        root.setOnClickListener {
            // The new state is the opposite of the detail's current visibility, so INVISIBLE
            // counts as hidden, and a null detail reports shown on every click.
            val shown = detail?.visibility != View.VISIBLE
            detail?.visibility = if (shown) View.VISIBLE else View.GONE
            // The arrow animates to 180 degrees when shown and back to 0 when hidden.
            arrow?.animate()?.rotation(if (shown) 180f else 0f)
            listener?.onCheckedChange(shown)
        }
    }

    /**
     * The sheet handle: height, hidden when there is nothing to show, dimmed (alpha) when there is
     * a single entry. Old values are the previous ones.
     */
    @JvmStatic
    @BindingAdapter(value = ["handleHeight", "handleHidden", "handleAlpha", "handleGone", "handleDimmed"], requireAll = false)
    fun setCardStyle(
        view: View,
        oldHeight: Float?, oldHidden: Boolean?, oldAlpha: Float?, oldGone: Boolean?, oldDimmed: Boolean?,
        height: Float?, hidden: Boolean?, alpha: Float?, gone: Boolean?, dimmed: Boolean?,
    ) {
        // Sets only the minimum height, truncated to whole pixels (12.7 becomes 12); null leaves
        // it unchanged.
        height?.let { view.minimumHeight = it.toInt() }
        // gone wins over hidden; with neither set the view is VISIBLE, so every binding resets
        // visibility.
        view.visibility = if (gone == true) View.GONE else if (hidden == true) View.INVISIBLE else View.VISIBLE
        // For example, dimmed true with alpha 0.4 gives 0.4; dimmed false, or no alpha, gives full
        // opacity.
        view.alpha = if (dimmed == true && alpha != null) alpha else 1f
    }
}
