/*
 * Finds the ActivityResultRegistryOwner for the current composition. A value provided through the
 * composition local wins; otherwise the LocalContext is unwrapped until an owner turns up.
 */
package activityresult

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.compositionLocalOf

object RegistryOwnerLocal {
    /**
     * NullRegistryOwner() invokes the object, so the default is null and the context search runs
     * unless a provider supplies a value.
     */
    private val registryLocal = compositionLocalOf { NullRegistryOwner() }

    @Composable
    fun currentRegistryOwner(): ActivityResultRegistryOwner? =
        registryLocal.current
            ?: LocalContext
                .current
                .let { context ->
                    extractRegistryOwner(context)
                }
}

// Walks down the ContextWrapper chain until a registry owner is found
private fun extractRegistryOwner(context: Context?): ActivityResultRegistryOwner? =
    when {
        // Each step unwraps one baseContext and returns the first wrapper that is itself an owner.
        // A context that is not a ContextWrapper ends the search with null.
        context is ContextWrapper -> {
            if (context is ActivityResultRegistryOwner) {
                context
            } else {
                extractRegistryOwner(context.baseContext)
            }
        }
        else -> {
            null
        }
    }
