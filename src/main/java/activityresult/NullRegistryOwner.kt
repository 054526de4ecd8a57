/*
 * A function that always returns null, used as the default of RegistryOwnerLocal's composition
 * local.
 */
package activityresult

import androidx.activity.result.ActivityResultRegistryOwner

internal object NullRegistryOwner : Function0<ActivityResultRegistryOwner?> {
    override fun invoke(): ActivityResultRegistryOwner? = null
}
