/*
 * Supplies the member scope of a FunctionClassDescriptor: it extends GivenFunctionsMemberScope and
 * overrides computeDeclaredFunctions to build the declared functions from the class's function
 * kind.
 */
package app.reflect.functions

import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind

internal class FunctionClassMemberScope constructor(storageManager: StorageManager, containingClass: FunctionClassDescriptor) : GivenFunctionsMemberScope(storageManager, containingClass) {
  // Only Function and SuspendFunction kinds get a generated function; other kinds declare none.
  protected override fun computeDeclaredFunctions() =
    when (val kind: FunctionClassKind = (getContainingClass() as FunctionClassDescriptor).getFunctionKind()) {
      // The two branches differ only in the boolean passed to the factory: false here, true for
      // the suspend kind.
      FunctionClassKind.Function -> listOf(FunctionClassInvokeFactory.Factory.create(getContainingClass() as FunctionClassDescriptor, false))
      FunctionClassKind.SuspendFunction -> listOf(FunctionClassInvokeFactory.Factory.create(getContainingClass() as FunctionClassDescriptor, true))
      else -> emptyList()
    }
}
