/*
 * Subclasses KotlinBuiltIns, calling createBuiltInsModule(false) on construction unless told not
 * to; getInstance returns one shared, eagerly built default instance.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.name.FqName

class DefaultBuiltIns(withExtraBuiltinDeclarations : Boolean = true) : KotlinBuiltIns(FqName("DefaultBuiltIns")) {
    init {
        if (withExtraBuiltinDeclarations) {
            createBuiltInsModule(false)
        }
    }

    companion object {
        private val defaultInstance = DefaultBuiltIns()

        @JvmStatic
        fun getInstance(): DefaultBuiltIns = defaultInstance
    }
}
