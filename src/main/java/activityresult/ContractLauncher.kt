/*
 * Adapts a LauncherHolder to the ActivityResultLauncher API, so rememberLauncher can return one
 * stable object while the registration behind it is replaced each time the effect re-registers.
 */
package activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.compose.runtime.State

class ContractLauncher<I, O>(
    private val launcher: LauncherHolder<I>,
    private val currentContract: State<ActivityResultContract<I, O>>,
) : ActivityResultLauncher<I>() {
    /**
     * Read through the State on every access, so it reports the latest contract passed to
     * rememberLauncher.
     */
    override val contract: ActivityResultContract<I, *> get() = currentContract.value

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        launcher.launch(input, options)
    }

    override fun unregister() {
        // Registration is released when rememberLauncher's effect is disposed, so a direct call
        // only throws.
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}
