/*
 * Shows a terms-of-service acceptance row: a clickable HTML label that opens the terms screen,
 * next to a switch, with an error text underneath when one is given. The composable keeps no state
 * of its own. The checked value comes in from the caller and every toggle goes out through
 * onCheckedChange, so the caller must pass the new value back before the switch moves.
 */
package app.tos

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bravabex.ui.compose.basics.ErrorText
import com.bravabex.ui.compose.basics.HtmlText
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import com.bravabex.ui.tos.TosActivity
import compose.theme.ChartSpacing

@Composable
fun TOSAcceptationSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    tosSpecs: LegalFiles,
    errorMessage: String?,
) {
    // The launch result is ignored, so reading the terms never changes the switch; acceptance
    // comes only from the switch itself.
    val launchToS = rememberLauncherForActivityResult(TosActivity.contract) {}
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier goes on this row, not on the outer column, so it does not reach
        // the error text below.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label takes the remaining width through weight(1f), which keeps the switch at
            // its natural size on the far side.
            HtmlText(
                modifier = Modifier.weight(1f)
                    .clickable(
                        onClick = {
                            launchToS.launch(tosSpecs)
                        },
                    ),
                html = stringResource(R.string.handsfree_tos_accept_html),
            )
            Spacer(modifier = Modifier.size(ChartSpacing.spacing16Alt))
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        }

        // A null or blank message renders nothing, so no empty error line takes up space.
        errorMessage.takeIf {
            it.isNullOrBlank().not()
        }?.let {
            ErrorText(text = it)
        }
    }
}
