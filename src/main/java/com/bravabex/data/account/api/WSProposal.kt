package com.bravabex.data.account.api

import hc.c_2

/**
 * The JSON key "proposals" (plural) fills the singular property proposal.
 */
data class WSProposal(
    @field:c_2("proposals") val proposal: List<WSProposalAddress>,
)
