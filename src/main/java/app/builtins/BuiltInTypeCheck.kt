/*
 * True only for a companion object whose outer class id is in the BuiltInClassNames set, e.g. the
 * companion of kotlin.String; a null class id yields false.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

fun BuiltInClassNames.isBuiltInSafeType(classDescriptor: ClassDescriptor) : Boolean {
    if(DescriptorUtils.isCompanionObject(classDescriptor)) {
        val classId = DescriptorUtilsKt.getClassId(classDescriptor)
        return classId?.getOuterClassId() in this.safeClassIds()
    }
    return false
}
