/*
 * Builds, once, the set of top-level class ids for the number primitive types plus String, Boolean
 * and Enum, and returns that same set from both accessors.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

object BuiltInClassNames {
    private val safeNames: Set<ClassId>

    init {
        // number types plus String, Boolean and Enum
        val fqNames: List<FqName> = PrimitiveType.NUMBER_TYPES.map { StandardNames.getPrimitiveFqName(it) } +
                StandardNames.FqNames.string.toSafe() +
                StandardNames.FqNames._boolean.toSafe() +
                StandardNames.FqNames._enum.toSafe()
        // A LinkedHashSet keeps insertion order: the number types come first, then String, Boolean
        // and Enum.
        safeNames = fqNames.mapTo(LinkedHashSet()) { ClassId.topLevel(it) }
    }

    fun allSafeNames(): Set<ClassId> = safeNames

    fun safeClassIds(): Set<ClassId> = safeNames
}
