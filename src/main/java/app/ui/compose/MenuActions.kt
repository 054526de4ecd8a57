/*
 * Renders an ActionButton as a Material 3 icon button that runs the button's action when clicked,
 * using its string resource as the icon's accessibility description.
 */
package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.commons.ActionButton

@Composable
fun MenuAction(action: ActionButton) {
    IconButton(
        onClick = action.action
    ) {
        Icon(
            painter = painterResource(action.iconRes),
            contentDescription = stringResource(action.textRes)
        )
    }
}
