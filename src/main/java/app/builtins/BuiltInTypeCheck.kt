package app.builtins

import descriptors.ClassDescriptor
import resolve.DescriptorUtils
import util.ClassIdUtils

fun BuiltInClassNames.isBuiltInSafeType(classDescriptor: ClassDescriptor) : Boolean {
    if(DescriptorUtils.isBuiltInCandidate(classDescriptor)) {
        val classId = ClassIdUtils.tryToGetClassId(classDescriptor)
        // The outer class id is looked up, not the class's own. If no class id is found, the null
        // is not in the set and the result is false.
        return classId?.getOuterClassId() in this.safeClassIds()
    }
    return false
}
