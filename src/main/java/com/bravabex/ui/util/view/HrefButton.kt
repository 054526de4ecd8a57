package com.bravabex.ui.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.bravabex.live.R
import app.ui.dialogs.underlineText

/**
 * Custom View which replicates the functionality of [android.widget.Button] and
 * automatically converts [setText] calls to an underline
 */
class HrefButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.hrefButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Every text assignment passes through this overload, including the one made during
     * construction, so all shown text is underlined. Null stays null.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text?.let { underlineText(it) }, type)
    }

}
