/*
 * Rejection for a code already entered, quoting that code in its message.
 */
package com.bravabex.domain.account.promo

class CodeAlreadyEnteredException(code: String)
    : AddPromocodeFailedException("You already entered this code : '$code'")
