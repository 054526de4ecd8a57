package app.onstreet

import kotlin.jvm.internal.FunctionAdapter
import androidx.navigation.ui.AppBarConfiguration

/**
 * Adapts a Kotlin lambda to the AppBarConfiguration.OnNavigateUpListener interface; it is a FunctionAdapter so that equality
 * follows the wrapped lambda.
 */
class BooleanFunctionWrapper(block: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    private val function = block

    override fun getFunctionDelegate(): Function<*> = function

    override fun onNavigateUp(): Boolean = function.invoke()

    /**
     * Two wrappers are equal when they delegate to equal lambdas, which keeps hashCode consistent
     * with equals.
     */
    override fun equals(other: Any?) = other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
