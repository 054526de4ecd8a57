package extensions

import io.reactivex.rxjava3.functions.Function

/**
 * Ignores its input and always returns true.
 */
internal object TrueMapper : Function<Any, Boolean> {
    override fun apply(it: Any): Boolean = true
}
