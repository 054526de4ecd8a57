/*
 * Base dialog fragment whose whole view is one ComposeView inflated from a shared layout.
 * Subclasses supply their UI through setComposeContent, which wraps it in the app theme.
 */
package ui.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import base.BaseDialogFragment
import com.bravabex.live.R
import compose.theme.AppTheme

abstract class ComposeDialogFragmentBase : BaseDialogFragment() {

    private lateinit var root: ComposeView

    /**
     * Call only after onCreateView has assigned root, since an earlier call fails on the
     * uninitialized lateinit.
     */
    protected fun setComposeContent(contents: @Composable () -> Unit) {
        root.setContent {
            AppTheme { contents() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.view_base_nested_composable, container, false)
        root = view as ComposeView
        return root
    }
}
