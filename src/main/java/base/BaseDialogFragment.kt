/*
 * Base dialog fragment that injects itself on attach and offers a dismiss that tolerates saved
 * state.
 */
package base

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the app's dialog fragments: the @Inject fields are filled from the application's
 * android injector when the dialog attaches, before super.onAttach.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onAttach(context: Context) {
        // Injecting first means the fields are ready for every lifecycle call that follows attach,
        // including onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /** Closes the dialog, also after its state was saved (results may arrive late). */
    fun dismissDialog() = dismissAllowingStateLoss()
}
