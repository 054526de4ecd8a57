package event

import java.util.Locale

object FeatureFlags {
    /**
     * Checks the country, not the language. fr-CA gives false and en-FR gives true.
     */
    public fun isFrenchLocale(): Boolean = Locale.getDefault().country == "FR"

    /** Nothing in this build turns the Olympic Games screens on, so they stay off. */
    public fun isOlympicGamesEnabled(): Boolean = false

    public fun isOlympicsEnabled(): Boolean = isOlympicGamesEnabled()
}
