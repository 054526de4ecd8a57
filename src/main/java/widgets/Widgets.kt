/*
 * Holds Compose building blocks for screens: a grey loading area, a layout for an ErrorViewState,
 * and an Int extension that resolves string resources. loadingShimmer is built with composed, so
 * the modifier reads MaterialTheme's surfaceVariant colour at composition. That lets it work
 * outside a composable function body.
 */
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import qh.ErrorViewState

/** A grey area standing in for content that is loading. */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    // All the greying comes from loadingShimmer; the caller's modifier decides the size, since an
    // empty Box has none of its own.
    Box(modifier.loadingShimmer())
}

/** Greys out what it modifies while its content is loading. */
fun Modifier.loadingShimmer(): Modifier = composed { background(MaterialTheme.colorScheme.surfaceVariant) }

/** A message: its picture, title, description and one button per action. */
@Composable
fun MessageView(message: ErrorViewState, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null icon adds no image. The image has a null content description, so accessibility
        // services treat it as decorative.
        message.icon?.let { Image(painterResource(it), contentDescription = null) }
        Text(stringResource(message.title), style = MaterialTheme.typography.titleMedium)
        message.subtitle?.let { Text(stringResource(it), style = MaterialTheme.typography.bodyMedium) }
        // Buttons follow the order of the actions list; an empty list shows no buttons.
        message.actions.forEach { action -> TextButton(onClick = action.onClick) { Text(stringResource(action.text)) } }
    }
}

/** The string resource this id names. */
@Composable
fun Int.asString(): String = stringResource(this)
