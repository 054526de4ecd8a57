/*
 * Pairs a ViewModel class with the function that builds it from extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel

class InitializerEntry<T : ViewModel> internal constructor(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T,
)
