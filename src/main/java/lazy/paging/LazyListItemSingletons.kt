package lazy.paging

import androidx.compose.foundation.layout.f
import androidx.compose.ui.Modifier
import app.ui.compose.Loading
import androidx.compose.runtime.Composer
import n0.m_2
import androidx.compose.foundation.lazy.LazyItemScope
import v0.c_2

/**
 * Holds static lambdas, to avoid unnecessary allocations.
 */
internal object LazyListItemSingletons {
    /**
     * Initialized once when the object loads; reassigning it changes the lambda for every caller.
     */
    var lambda: (LazyItemScope, Composer, Int) -> Unit =
        c_2.c(-1339920816, false, LazyListItemLambda) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Simple loading item
     */
    internal object LazyListItemLambda
        : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
            // When the masked bits of i equal 0x10 and composer.v() returns true, the loading item
            // is not emitted on this call.
            if ((i and 0x51) == 0x10 && composer.v()) {
                composer.E()
            } else {
                if (m_2.I()) {
                    m_2.U(
                        -1339920816,
                        i,
                        -1,
                        "com.bravabex.ui.compose.util.ComposableSingletons\$LazyListExtensionsKt.lambda-1.<anonymous> (LazyListExtensions.kt:154)"
                    )
                }
                Loading(null, Modifier.f(), composer, 54, 0)
                if (m_2.I()) m_2.T()
            }
        }
    }
}
