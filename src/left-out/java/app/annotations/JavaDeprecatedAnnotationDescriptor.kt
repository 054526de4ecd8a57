/*
 * Represents a Java element's deprecation as Kotlin's standard deprecated annotation. The resolver
 * context and annotation owner go to the base descriptor, and the fixed argument map is built
 * lazily.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

/**
 * Descriptor of the deprecation annotation, whose only argument is the message "Deprecated in Java".
 */
class JavaDeprecatedAnnotationDescriptor(
        annotationOwner: JavaAnnotation?,
        c: LazyJavaResolverContext
) : JavaAnnotationDescriptor(c, annotationOwner, StandardNames.FqNames.deprecated) {

    /**
     * The map is created on first read through the context's storage manager and then reused on
     * later reads.
     */
    private val argumentsLazy =
            c.storageManager.createLazyValue {
                mapOf(JavaAnnotationNames.deprecatedMessage to StringValue("Deprecated in Java"))
            }

    /**
     * Each read calls the lazy value, so every caller gets the same cached map.
     */
    override val allValueArguments: Map<Name, ConstantValue<*>> get() = argumentsLazy()
}
