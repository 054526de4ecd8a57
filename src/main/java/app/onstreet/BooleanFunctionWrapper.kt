package app.onstreet

import kotlin.jvm.internal.FunctionAdapter
import u3.d_2

/**
 * Adapts a Kotlin lambda to the d_2.b_2 interface; it is a FunctionAdapter so that equality
 * follows the wrapped lambda.
 */
class BooleanFunctionWrapper(block: () -> Boolean) : d_2.b_2, FunctionAdapter {

    private val function = block

    override fun getFunctionDelegate(): Function<*> = function

    override fun b(): Boolean = function.invoke()

    /**
     * Two wrappers are equal when they delegate to equal lambdas, which keeps hashCode consistent
     * with equals.
     */
    override fun equals(other: Any?) = other is d_2.b_2 && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
