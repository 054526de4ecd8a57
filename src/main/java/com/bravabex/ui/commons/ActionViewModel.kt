/*
 * Describes one action button as a diff-able list item: its text resource, click handler and
 * style. The chosen Type picks the layout reported through dropDownLayoutRes, while dropDownBRId
 * reports the fixed spanSize whatever the type.
 */
package com.bravabex.ui.commons

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class ActionViewModel(
    val text: Int,
    val onClick: () -> (Unit),
    val type: Type = Type.DEFAULT
) : DiffItem {
    enum class Type(val layoutId: Int) {
        DEFAULT(R.layout.commons_action),
        PRIMARY(R.layout.commons_action_primary),
        SECONDARY(R.layout.commons_action_secondary),
        DELETE(R.layout.commons_action_delete),
    }

    private val layoutId: Int = type.layoutId
    private val spanSize = 11

    override val dropDownLayoutRes: Int
        get() = layoutId

    override val dropDownBRId: Int
        get() = spanSize
}
