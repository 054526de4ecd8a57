/*
 * Holds the launcher that the registry returns, so ContractLauncher can delegate to whichever
 * registration is current. setLauncher must run before launch or unregister.
 */
package activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

class LauncherHolder<I> {
    private var launcher: ActivityResultLauncher<I>? = null

    fun launch(input: I, options: ActivityOptionsCompat?) {
        // Throws IllegalStateException if setLauncher has not run yet or was given null.
        val l = checkNotNull(launcher) { "Launcher has not been initialized" }
        l.launch(input, options)
    }

    fun setLauncher(launcher: ActivityResultLauncher<I>?) {
        this.launcher = launcher
    }

    fun unregister() {
        val l = checkNotNull(launcher) { "Launcher has not been initialized" }
        l.unregister()
    }
}
