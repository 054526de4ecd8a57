package activityresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers [contract] with the activity result registry of the current registry owner
 * and returns a launcher for it. The registration is released when the effect is disposed.
 *
 * @param contract The contract to be used.
 *
 * @param onResult The function to be invoked when the activity result is received.
 */
@Composable
fun <I, O> rememberLauncher(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ContractLauncher<I, O> {
    val currentContract = rememberUpdatedState<ActivityResultContract<I, O>>(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val key = rememberSaveable { UuidKeyProvider() }
    val owner = RegistryOwnerLocal.currentRegistryOwner()
    // Fails when neither the composition local nor the context chain supplies an owner.
    checkNotNull(owner) { "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner" }

    val registry = owner.getActivityResultRegistry()

    val launcher =
        remember {
            LauncherHolder<I>()
        }

    val launcherResult =
        remember {
            // Returned object forwards to the holder, so callers keep one launcher while the
            // registered one inside can be replaced.
            ContractLauncher(launcher, currentContract)
        }

    DisposableEffect(registry, key, contract) {
        launcher.setLauncher(
            registry.register(
                key,
                contract,
                { input -> currentOnResult.value(input) },
            ),
        )
        object : DisposableEffectResult {
            override fun dispose() {
                // Registration is released here; ContractLauncher.unregister refuses to do it.
                launcher.unregister()
            }
        }
    }
    return launcherResult
}
