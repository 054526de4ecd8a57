package activityresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffectResult
import n0.h0_2
import n0.q2_2
import x0.b_2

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
    contract: f.a_2<I, O>,
    onResult: (O) -> Unit,
): ContractLauncher<I, O> {
    val currentContract = q2_2.j<f.a_2<I, O>>(contract)
    val currentOnResult = q2_2.j(onResult)
    val key = b_2.b { UuidKeyProvider() }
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

    h0_2.a(registry, key, contract) {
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
