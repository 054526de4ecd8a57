package app.annotations

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField

/**
 * Resolves the constant value of a Java field.
 */
internal fun interface FieldConstantResolver {
    /**
     * @return the constant value of [field], or null if it cannot be resolved
     */
    fun resolveConstant(field: JavaField, descriptor: PropertyDescriptor): ConstantValue<*>?

    object NoOpFieldResolver : FieldConstantResolver {
        // This never resolves anything. Every field is treated as having no constant value, so
        // callers must handle null.
        override fun resolveConstant(field: JavaField, descriptor: PropertyDescriptor): ConstantValue<*>? {
            return null
        }
    }
}
