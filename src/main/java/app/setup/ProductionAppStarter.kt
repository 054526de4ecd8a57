/*
 * Supplies the production-mode app ID and key in the configure step.
 */
package app.setup

import com.leanplum.Leanplum

object ProductionAppStarter : AppStarter() {

    override fun configure() {
        Leanplum.setAppIdForProductionMode(
            "YOUR_LEANPLUM_APP_ID",
            "YOUR_LEANPLUM_PRODUCTION_KEY"
        )
    }
}
