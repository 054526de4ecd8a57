package app.reflect.classids

import bn.a_2
import bn.c_2
import bn.f_2
import dm.j_2

/**
 * Package name for the suspend class id below.
 */
@JvmField
val kotlinSuspendPackage = c_2("kotlin.suspend")

@JvmField
val suspendClassId = a_2(j_2.u, f_2.g("suspend"))
