package app.theme

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin lambda to the b_2 predicate type.
 */
class FunctionBooleanPredicate(
    private val function: () -> Boolean
) : u3.d_2.b_2, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun b(): Boolean = function()

    /**
     * Two adapters are equal when they wrap the same function object.
     */
    override fun equals(other: Any?): Boolean {
        return other is u3.d_2.b_2 && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
