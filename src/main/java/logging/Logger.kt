/*
 * Sends every logging call to Timber at one fixed level: error, warn, info or debug. The many
 * names collapse onto those four levels, so where output ends up depends only on which Timber
 * trees are planted.
 */
package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber. Callers from different times use different names for
 * the same levels; every name they use is kept here.
 */
object Logger {

    /**
     * Error level, for a throwable alone, a throwable with a message, or a message alone; e,
     * logException and logError behave the same way.
     */
    @JvmStatic fun error(t: Throwable?) = Timber.e(t)
    @JvmStatic fun error(t: Throwable?, message: String) = Timber.e(t, message)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun e(t: Throwable?) = Timber.e(t)
    @JvmStatic fun e(message: String) = Timber.e(message)
    @JvmStatic fun logException(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logError(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logError(message: String) = Timber.e(message)

    @JvmStatic fun warn(message: String) = Timber.w(message)
    /**
     * Timber takes the throwable first, so the two arguments are swapped here.
     */
    @JvmStatic fun warn(message: String, t: Throwable?) = Timber.w(t, message)
    @JvmStatic fun warning(message: String) = Timber.w(message)
    @JvmStatic fun w(message: String) = Timber.w(message)
    /**
     * logWarning logs the throwable alone at warn level; logMessageWithException does the same as
     * warn(message, t).
     */
    @JvmStatic fun logWarning(t: Throwable?) = Timber.w(t)
    @JvmStatic fun logMessageWithException(message: String, t: Throwable?) = Timber.w(t, message)

    /**
     * log, logMessage and info write at info level; only debug and logDebug write at debug level.
     */
    @JvmStatic fun log(t: Throwable?) = Timber.i(t)
    @JvmStatic fun log(message: String) = Timber.i(message)
    @JvmStatic fun logMessage(message: String) = Timber.i(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun debug(message: String) = Timber.d(message)
    @JvmStatic fun logDebug(message: String) = Timber.d(message)
}

/*
 * The same logging as top-level functions, for the callers that import them that way.
 */
fun log(t: Throwable?) = Logger.log(t)
/**
 * logException logs at error level, the Throwable extension logs its receiver with the message at
 * error level, and logFailure logs at warn level.
 */
fun logException(t: Throwable?) = Logger.logException(t)
fun Throwable.logException(message: String) = Logger.error(this, message)
fun logMessage(message: String) = Logger.logMessage(message)
fun logFailure(message: String, t: Throwable?) = Logger.warn(message, t)
