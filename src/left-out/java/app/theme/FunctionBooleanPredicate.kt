/*
 * Wraps a no-argument Boolean lambda as a navigate-up listener, so onNavigateUp returns whatever
 * the lambda returns. Equality and hash code follow the wrapped lambda, so two adapters around the
 * same lambda compare equal.
 */
package app.theme

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin lambda to the AppBarConfiguration.OnNavigateUpListener type.
 */
class FunctionBooleanPredicate(
    private val function: () -> Boolean
) : androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onNavigateUp(): Boolean = function()

    override fun equals(other: Any?): Boolean {
        return other is androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
