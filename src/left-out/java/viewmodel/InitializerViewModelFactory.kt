/*
 * Creates a ViewModel by finding an initializer entry whose class equals the requested class and
 * running it with the given creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory internal constructor(
    private vararg val initializers: InitializerEntry<*>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null

        // All entries are scanned, so when a class is registered twice the last matching entry
        // wins; no match throws.
        initializers.forEach { entry ->
            if(entry.clazz == modelClass) {
                viewModel = entry.initializer(extras) as? T
            }
        }

        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
