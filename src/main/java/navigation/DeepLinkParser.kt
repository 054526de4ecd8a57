package navigation

import com.bravabex.ui.referral.ReferralActivity

/**
 * Reads the parts of an account deep link: the section and its id from the path, the referral tab
 * from the "view" query string.
 */
object DeepLinkParser {

    /**
     * The first path segment and the second, if any: "rights/12" gives ("rights", "12"); no path
     * gives (null, null).
     */
    fun splitPath(allPath: List<String>?): Pair<String?, String?> =
        allPath?.getOrNull(0) to allPath?.getOrNull(1)

    /**
     * The tab named by the view, matched on its name whatever the case; anything else is STATS.
     */
    fun referralTab(view: String?): ReferralActivity.ReferralTab =
        ReferralActivity.ReferralTab.values().firstOrNull { it.name.equals(view, ignoreCase = true) }
            ?: ReferralActivity.ReferralTab.STATS
}
