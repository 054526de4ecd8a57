package qh

import com.bravabex.ui.commons.ActionViewModel

/**
 * A full-screen message: an optional picture, a title, an optional description and its actions
 * (string and drawable resource ids).
 */
data class ErrorViewState(
    val icon: Int?,
    val title: Int,
    val subtitle: Int? = null,
    val actions: List<ActionViewModel> = emptyList()
)
