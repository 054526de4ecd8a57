/*
 * Shows a dialog that explains an access method. It holds a title, a full-width illustration,
 * centred explanatory text and a close button, each taken from resource ids in an
 * AccessExplanationUi. The same onClose callback runs on back press, on a tap outside the card and
 * on the close button. Nothing here stores whether the dialog is visible, so the caller must stop
 * composing it when onClose fires.
 */
package app.accessmethod

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bravabex.ui.compose.basics.AppBarTitle
import com.bravabex.ui.compose.basics.Body
import app.ui.compose.PrimaryButton
import com.bravabex.live.R
import compose.theme.ChartSpacing

@Composable
fun AccessExplanationPopup(ui: AccessExplanationUi) {
    Dialog(
        onDismissRequest = ui.onClose,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        Card {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(ChartSpacing.spacing16)
            ) {

                AppBarTitle(
                    text = stringResource(ui.title)
                )

                Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))

                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(ui.illustration),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))

                Body(
                    text = stringResource(ui.explanation),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))

                PrimaryButton(
                    text = stringResource(R.string.common_close_button),
                    onClick = ui.onClose,
                    modifier = Modifier.fillMaxWidth(),
                )

            }
        }
    }
}
