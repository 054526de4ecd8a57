package app.annotations

import builtins.StandardNames
import constants.ConstantValue
import constants.StringValue
import javamodel.JavaAnnotation
import names.Name
import resolve.ResolverContext
import storage.getValue

/**
 * Descriptor of the deprecation annotation, whose only argument is the message "Deprecated in Java".
 */
class JavaDeprecatedAnnotationDescriptor(
        annotationOwner: JavaAnnotation?,
        c: ResolverContext
) : JavaAnnotationDescriptor(c, annotationOwner, StandardNames.FqNames.deprecated) {

    /**
     * Any arguments on annotationOwner are ignored. The message is always the fixed text, built
     * once on first access.
     */
    private val argumentsLazy =
            c.storageManager.createLazyValue {
                mapOf(JavaAnnotationNames.deprecatedMessage to StringValue("Deprecated in Java"))
            }

    override val allValueArguments: Map<Name, ConstantValue<*>> by argumentsLazy
}
