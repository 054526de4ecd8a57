/*
 * Holds the content drawn behind a car row while it is swiped away: a red cross icon and a
 * localized delete label, vertically centred and separated by a fixed spacer. The lambda has
 * RowScope as its receiver, so it can only run inside a Row. That receiver is what makes
 * Modifier.align(Alignment.CenterVertically) available to both children.
 */
package app.car2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.theme.ChartSpacing
import com.bravabex.live.R

internal object CarSwipeComposables {
    // Background shown behind a car row while it is swiped away
    val swipeContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_red_cross),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        Spacer(modifier = Modifier.size(ChartSpacing.spacing16Alt))
        Text(
            text = stringResource(id = R.string.common_delete),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onError,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
