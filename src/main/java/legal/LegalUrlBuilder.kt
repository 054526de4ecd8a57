/*
 * Maps each LegalFiles value to a URL string by joining a base URL resource with a fixed path.
 * Most paths end with the language_code resource. Resources are read on every call, so the result
 * follows whatever they currently resolve to.
 */
package legal

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R

class LegalUrlBuilder(
    private val resourceProvider: ResourceProvider,
) {

    /**
     * ownerId affects only ON_DEMAND_TOS. Because this when is an expression with no else, adding
     * a LegalFiles constant requires a new branch here.
     */
    fun buildUrl(file: LegalFiles, ownerId: String? = null) = when (file) {
        LegalFiles.LEGAL_MENTIONS -> resourceProvider.getString(R.string.api_statics_endpoint) + "/legal/${resourceProvider.getString(
            R.string.language_code
        )}"

        LegalFiles.POLITICS -> resourceProvider.getString(R.string.api_statics_endpoint) + "/privacy/${resourceProvider.getString(
            R.string.language_code
        )}"

        LegalFiles.TERM_AND_CONDITION -> resourceProvider.getString(R.string.api_statics_endpoint) + "/tac/BravaBex/${resourceProvider.getString(
            R.string.language_code
        )}"

        // For ownerId "X" this gives <endpoint>/tos/X/<lang>/ONDEMAND. A null ownerId puts the
        // fixed default segment there instead.
        LegalFiles.ON_DEMAND_TOS -> resourceProvider.getString(R.string.api_statics_endpoint) + "/tos/${ownerId
            ?: "INDIGO"}/${resourceProvider.getString(R.string.language_code)}/ONDEMAND"

        // This branch and PAYMENT_MEANS use baseurl_link instead of api_statics_endpoint and carry
        // no language code.
        LegalFiles.ALL_CGV -> resourceProvider.getString(R.string.baseurl_link) + "/cgv-partners"

        LegalFiles.PAYMENT_MEANS -> resourceProvider.getString(R.string.baseurl_link) + "/accepted-payment-methods"

        // The language is sent here as a lang query parameter, not as a path segment.
        LegalFiles.SUBSCRIPTION_RESILIATION_RULES -> resourceProvider.getString(R.string.api_statics_endpoint) + "/subscription/legitimateResiliation?lang=${resourceProvider.getString(
            R.string.language_code
        )}"
    }

}
