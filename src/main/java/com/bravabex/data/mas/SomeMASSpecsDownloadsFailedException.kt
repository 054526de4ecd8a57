/*
 * Exception for MAS downloads that failed; its message lists the failed order ids joined with
 * commas.
 */
package com.bravabex.data.mas

class SomeMASSpecsDownloadsFailedException(val orderIds: List<String>) : Exception(
  "Some MAS downloads failed for orders : ${orderIds.joinToString()}"
)
