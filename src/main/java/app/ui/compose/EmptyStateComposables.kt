/*
 * Renders an empty-state panel from an InfoActionItem as a centered column holding an optional
 * image, title, info text and a stack of full-width action buttons, and each section appears only
 * when its data is present. Strings are resolved from resource ids with optional format arguments,
 * and either text can be drawn as HTML instead of plain text. Every section that appears is
 * followed by vertical spacing taken from ChartSpacing.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bravabex.ui.commons.ActionViewModel
import compose.theme.ChartSpacing
import com.bravabex.ui.compose.basics.HtmlText
import ui.commons.InfoActionItem

@Composable
fun EmptyState(emptyState: InfoActionItem, modifier: Modifier = Modifier) {
    // A null titleRes gives a null title, which hides the title section; null titleArgs is spread
    // as an empty array, so the resource is formatted without arguments.
    val titleString = emptyState.titleRes?.let { stringResource(it, *(emptyState.titleArgs ?: arrayOf())) }
    val infoString = emptyState.infoRes?.let { stringResource(it, *(emptyState.infoArgs ?: arrayOf())) }
    // Only the info text becomes clickable, and only when onInfoClick is set; otherwise the plain
    // Modifier leaves it inert.
    val infoClickModifier = emptyState.onInfoClick?.let { Modifier.clickable(onClick = it) } ?: Modifier

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An imageRes of 0 means no image is shown, and the spacer after it is left out too.
        if (emptyState.imageRes != 0) {
            Image(
                painter = painterResource(emptyState.imageRes), contentDescription = null,
                Modifier.size(ChartSpacing.spacing128),
            )
            Spacer(Modifier.height(ChartSpacing.spacing16))
        }

        // Blank strings are treated like missing ones, so a resource that resolves to whitespace
        // shows nothing.
        if (!titleString.isNullOrBlank()) {
            if (emptyState.isTitleHtml) {
                HtmlText(html = titleString)
            } else {
                Text(
                    text = titleString, textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4
                )
            }
            Spacer(Modifier.height(ChartSpacing.spacing16))
        }

        if (!infoString.isNullOrBlank()) {
            if (emptyState.isInfoHtml) {
                HtmlText(html = infoString, modifier = infoClickModifier)
            } else {
                Text(
                    text = infoString, modifier = infoClickModifier, textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
            Spacer(Modifier.height(ChartSpacing.spacing16))
        }

        // When info text is present, this spacer adds to the one after the info, giving 16 plus 16
        // before the first button.
        if (emptyState.actions.isNotEmpty()) {
            Spacer(Modifier.height(ChartSpacing.spacing16))
            emptyState.actions.forEach { action ->
                when (action.type) {
                    // DEFAULT actions render the same as PRIMARY; action types not listed here
                    // draw no button but still get the spacer that follows.
                    ActionViewModel.Type.PRIMARY, ActionViewModel.Type.DEFAULT -> {
                        PrimaryButton(
                            text = stringResource(action.text),
                            onClick = action.onClick,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    ActionViewModel.Type.SECONDARY -> {
                        SecondaryButton(
                            text = stringResource(action.text),
                            onClick = action.onClick,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    ActionViewModel.Type.DELETE -> {
                        DeleteButton(
                            text = stringResource(action.text),
                            onClick = action.onClick,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    else -> {}
                }
                Spacer(Modifier.height(ChartSpacing.spacing8Alt))
            }
        }
    }
}
