/*
 * Runs a fixed startup sequence for the Leanplum SDK and leaves only the configure step to
 * subclasses. The configure step runs after variable parsing and before Leanplum.start.
 */
package app.setup

import android.app.Application
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.annotations.Parser

abstract class AppStarter {

    fun start(application: Application) {
        LeanplumActivityHelper.enableLifecycleCallbacks(application)
        Parser.parseVariables(application)
        configure()
        Leanplum.trackAllAppScreens()
        Leanplum.start(application)
    }

    abstract fun configure()
}
