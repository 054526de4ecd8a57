/*
 * Base fragment that hosts Compose UI in a ComposeView inflated from a shared layout in
 * onCreateView and filled later through setComposeContent. The content is wrapped in the app theme
 * and in a Box joined to the hosting view's nested scrolling. Because root is assigned only in
 * onCreateView, that must run before any content is set.
 */
package ui.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import base.BaseFragment
import com.bravabex.live.R
import compose.theme.AppTheme

abstract class ComposeFragmentBase : BaseFragment() {

    private lateinit var root: ComposeView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.view_base_nested_composable, container, false)
        // The layout's root view must be a ComposeView, or this cast throws.
        root = view as ComposeView
        return root
    }

    protected fun setComposeContent(contents: @Composable () -> Unit) {
        root.setContent {
            // Lets the composable content take part in the hosting view's nested scrolling
            val connection = rememberNestedScrollInteropConnection()

            AppTheme {
                Box(Modifier.nestedScroll(connection = connection)) {
                    contents()
                }
            }
        }
    }
}
