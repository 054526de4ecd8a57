/*
 * Base fragment that gets its dependencies from dagger.android on attach.
 */
package base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the app's fragments: the @Inject fields are filled from the application's
 * android injector when the fragment attaches, before super.onAttach.
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        // Injecting first means the fields are ready for everything that runs after attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
