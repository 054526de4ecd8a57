/*
 * Attaches a suppressed exception through a Throwable method looked up by reflection, and supplies
 * a random source; both are open so subclasses can replace them.
 */
package app.compat

import rng.DefaultRandom
import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableCompat {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the method was not found, because the safe call skips invoke on null;
        // cause is the receiver and exception the argument.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun random(): Random = DefaultRandom()

    // Methods are resolved reflectively; each is null when the runtime's Throwable lacks it.
    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
