/*
 * Keeps one shared composable lambda for a lazy list item that shows a full-width loading
 * indicator. The field holds the object wrapped by composableLambdaInstance under the same key
 * that its trace events use, so each use gets this one instance rather than a new lambda.
 */
package lazy.paging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.ui.compose.Loading
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds static lambdas, to avoid unnecessary allocations.
 */
internal object LazyListItemSingletons {
    var lambda: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1339920816, false, LazyListItemLambda) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Simple loading item
     */
    internal object LazyListItemLambda
        : (LazyItemScope, Composer, Int) -> Unit {
        // The item scope is not read; the composer and the bit field drive whether it skips and
        // are passed on to Loading.
        override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
            // When the masked bits of i equal 0x10 and composer.skipping is true, the loading item
            // is not emitted on this call.
            if ((i and 0x51) == 0x10 && composer.skipping) {
                // Skipping keeps the group's earlier output instead of composing Loading again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Start and end are each guarded by isTraceInProgress, so with tracing off
                    // neither runs and they stay paired.
                    traceEventStart(
                        -1339920816,
                        i,
                        -1,
                        "com.bravabex.ui.compose.util.ComposableSingletons\$LazyListExtensionsKt.lambda-1.<anonymous> (LazyListExtensions.kt:154)"
                    )
                }
                // The first argument is null and the modifier fills the item's width.
                Loading(null, Modifier.fillMaxWidth(), composer, 54, 0)
                if (isTraceInProgress()) traceEventEnd()
            }
        }
    }
}
