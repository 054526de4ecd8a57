/*
 * Base bottom sheet that uses an inflated ComposeView as its view and lets subclasses supply a
 * composable wrapped in the app theme. onCreateView must run before setContent, because root is
 * only assigned there.
 */
package ui.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import ui.base.BaseBottomSheet
import com.bravabex.live.R
import compose.theme.AppTheme

abstract class DaggerComposeBottomSheetDialogFragment : BaseBottomSheet() {

    private lateinit var root: ComposeView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast requires the layout's root to be a ComposeView. It is not attached to the
        // container here; the fragment adds the returned view itself.
        root = inflater.inflate(
            R.layout.view_base_nested_composable,
            container,
            false,
        ) as ComposeView

        return root
    }

    protected fun setContent(
        contents: @Composable () -> Unit,
    ) {
        root.setContent {
            AppTheme {
                contents()
            }
        }
    }
}
