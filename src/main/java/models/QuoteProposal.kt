/*
 * Holds display-ready quote and invoice texts; the amounts arrive already formatted as strings.
 */
package models

/**
 * What a quantity change costs now: a label and its formatted amount; only a validable one is
 * shown as the quote to validate.
 */
class QuoteProposal(val label: String, val amount: String, private val validable: Boolean) {
    /**
     * validable stays private and can only be read through this method.
     */
    fun isValidable() = validable
}

/** A subscription's invoice from [startDate] on, [text] being its formatted recurring price. */
class SubscriptionInvoice(val text: String, val startDate: String)
