/*
 * Lists the asset names of a right's cluster in a lazy column that fills the screen, with padding
 * around the list and fixed spacing between rows.
 */
package com.bravabex.ui.account.right

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravabex.domain.right.RightFileAssetApplication
import com.bravabex.ui.compose.basics.Body
import compose.theme.ChartSpacing

/** The car parks a right applies to, one per row. */
@Composable
fun RightAssetScreen(cluster: RightFileAssetApplication) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(ChartSpacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(ChartSpacing.spacing8)
    ) {
        // Only rows near the visible area are composed, so a long asset list stays cheap.
        items(cluster.assets) { asset -> Body(asset.assetName) }
    }
}
