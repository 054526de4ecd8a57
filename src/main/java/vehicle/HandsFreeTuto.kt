/*
 * Embeds the view_handsfree_tuto XML layout in Compose through AndroidView, inside a Box fixed at
 * 256 dp tall.
 */
package vehicle

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bravabex.live.R

@Composable
internal fun HandsFreeTuto(modifier: Modifier = Modifier) {
  Box(
    modifier = modifier
      .height(256.dp),
  ) {
    // The factory inflates the layout with no parent and no attaching, so AndroidView gets the
    // layout's root view to hold.
    AndroidView(
      factory = { context ->
        LayoutInflater.from(context).inflate(R.layout.view_handsfree_tuto, null, false)
      },
      modifier = modifier
    )
  }
}
