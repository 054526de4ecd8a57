/*
 * Called with the attached base context; install returns at once and keeps no reference to it.
 */
package bootstrap

import android.content.Context

/**
 * Runs once the application's base context is attached. Nothing needs to be installed into it
 * in this build.
 */
object ContextInstaller {

    @JvmStatic
    fun install(context: Context) = Unit
}
