@file:JvmName("EditTextBindings")

package app.binding

import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_GO
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import app.theme.hideKeyboard

// OnEditorAction

fun setEditorAction(
    editText: EditText,
    doAction: () -> Unit,
    selfCloseKeyboard: Boolean?
) {
    editText.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            // Only Done, Go and Search trigger the action. Every action ID is still reported as
            // consumed.
            IME_ACTION_DONE, IME_ACTION_GO, IME_ACTION_SEARCH -> {
                doAction()

                // A null flag counts as true, so the keyboard closes unless the flag is explicitly
                // false.
                if (selfCloseKeyboard != false) {
                    editText.hideKeyboard()
                }
            }
        }
        return@setOnEditorActionListener true
    }
}

// OnTextChanged

fun bindTextChanged(
    editText: EditText,
    textChanged: RefreshCallback
) {
    // After the change, not on it: the two-way text binding's watcher, added after this one,
    // copies the text into the bound field on its own onTextChanged, which the callback reads.
    editText.addTextChangedListener(
        afterTextChanged = { text ->
            textChanged.refresh(text?.toString())
        }
    )
}

// Errors

fun setErrorMessage(
    editText: EditText,
    error: CharSequence?,
    errorRes: Int?,
    oldError: CharSequence?,
    oldErrorRes: Int?,
) {
    // Plain error text wins over a resource ID. An ID of 0 or null, with no text, clears the
    // error.
    when {
        error != null -> editText.error = error
        errorRes != null && errorRes != 0 -> editText.error = editText.context.getString(errorRes)
        else -> editText.error = null
    }

    // Focus moves to the field only when the error input changed, so rebinding with the same error
    // does not take focus.
    if (error != oldError || oldErrorRes != errorRes) {
        editText.requestFocus()
    }
}
