/*
 * Full-screen state views for screens: two fill the screen with a centered column (empty state or
 * loading), and two are dialogs that float over the current content. The empty-state dialog can be
 * dismissed only when asked for, while the blocker can never be dismissed and shows just a
 * spinner.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.compose.EmptyState
import app.ui.compose.Loading
import compose.theme.ChartSpacing
import ui.commons.InfoActionItem

@Composable
internal fun FullScreenEmptyState(emptyState: InfoActionItem) {
    // Padding keeps the empty state off the screen edges while it stays centered both ways.
    Column(
        modifier = Modifier.fillMaxSize().padding(ChartSpacing.spacing16),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EmptyState(emptyState)
    }
}

@Composable
internal fun FullScreenLoading(message: String? = null) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Full width lets the loading content span horizontally while the column centers it
        // vertically.
        Loading(message, Modifier.fillMaxWidth())
    }
}

@Composable
internal fun FullScreenPopupEmptyState(
    emptyState: InfoActionItem,
    dismissible: Boolean = false,
    onDismiss: () -> Unit = {},
) {
    // With the default dismissible false, neither back press nor outside taps close the dialog, so
    // the default no-op onDismiss goes unused.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    ) {
        // The dialog draws no surface itself, so the surface color and dialog shape are applied
        // here, and padding comes after background so the content sits inside the colored shape.
        EmptyState(
            emptyState,
            Modifier
                .background(MaterialTheme.colorScheme.surface, AlertDialogDefaults.shape)
                .padding(ChartSpacing.spacing16),
        )
    }
}

@Composable
internal fun FullScreenBlocker() {
    // Dialog that cannot be dismissed, showing only a progress spinner
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        CircularProgressIndicator()
    }
}
