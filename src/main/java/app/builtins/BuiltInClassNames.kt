package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import names.ClassId
import names.FqNameSafe

object BuiltInClassNames {
    /**
     * LinkedHashSet keeps insertion order: the number types first, then String, Boolean and Enum.
     */
    private val safeNames: Set<ClassId>

    init {
        // number types plus String, Boolean and Enum
        val fqNames: List<FqNameSafe> = PrimitiveType.NUMBER_TYPES.map { BuiltInNames.getPrimitiveFqName(it) } +
                BuiltInNames.FqNames.string.toSafe() +
                BuiltInNames.FqNames._boolean.toSafe() +
                BuiltInNames.FqNames._enum.toSafe()
        safeNames = fqNames.mapTo(LinkedHashSet()) { ClassId.topLevel(it) }
    }

    /**
     * This and safeClassIds return the same set.
     */
    fun allSafeNames(): Set<ClassId> = safeNames

    fun safeClassIds(): Set<ClassId> = safeNames
}
