package activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import n0.z2_2

class ContractLauncher<I, O>(
    private val launcher: LauncherHolder<I>,
    private val contract: z2_2<f.a_2<I, O>>,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) {
        launcher.launch(input, options)
    }

    /**
     * Always throws; unregistering happens when the composable's effect is disposed.
     */
    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}
