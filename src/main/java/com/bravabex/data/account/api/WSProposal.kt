/*
 * Gson wrapper whose JSON key proposals binds to the singular property proposal.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSProposal(
    @field:SerializedName("proposals") val proposal: List<WSProposalAddress>,
)
