/*
 * Defines two reflection names for "suspend". One is a package name; the other is a class id in
 * the Kotlin built-ins package.
 */
package app.reflect.classids

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

@JvmField
val kotlinSuspendPackage = FqName("kotlin.suspend")

/**
 * Pairs the built-ins package with the short name "suspend".
 */
@JvmField
val suspendClassId = ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("suspend"))
