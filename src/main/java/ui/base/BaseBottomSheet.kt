/*
 * Bottom sheet base that runs Dagger injection for subclasses as the fragment attaches, offering
 * both default and layout-resource constructors.
 */
package ui.base

import android.content.Context
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

open class BaseBottomSheet : BottomSheetDialogFragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means fields are ready before any later lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
