/*
 * Builds shared-element transition names from an asset's or proposal's id.
 */
package app.booking.proposal

import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal

fun AssetSummary.transitionName() = "asset_summary_$assetId"

fun QuoteProposal.transitionName() = "quote_proposal_$id"
