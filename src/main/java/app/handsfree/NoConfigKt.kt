/*
 * Renders the screen for when no configuration exists: a tutorial, a headline with explanatory
 * text, and an activation button, stacked top to bottom in a padded column. It holds no state, and
 * its only output is the onActivate callback.
 */
package app.handsfree

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bravabex.live.R
import compose.theme.ChartSpacing
import com.bravabex.ui.compose.basics.Subtitle
import com.bravabex.ui.compose.basics.Body
import app.ui.compose.PrimaryButton
import vehicle.HandsFreeTuto

@Composable
fun OnDemandNoConfig(
    onActivate: () -> Unit = {},
) {
    // Unlike the existing-configuration screen, this column neither fills the height nor scrolls,
    // so its content is laid out at its natural height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ChartSpacing.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HandsFreeTuto(modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        Subtitle(stringResource(R.string.activity_hands_free_access_headline))
        Spacer(modifier = Modifier.height(ChartSpacing.spacing8Alt))
        Body(stringResource(R.string.activity_hands_free_access_info))
        Spacer(modifier = Modifier.height(ChartSpacing.spacing24))
        // onActivate defaults to an empty lambda, so if the caller supplies no handler the button
        // is still shown but a tap does nothing.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.handsfree_activate),
            onClick = onActivate
        )
    }
}
